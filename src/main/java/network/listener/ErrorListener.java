/*
 * Callback given the failure message of a request.
 */
package network.listener;

/**
 * Receives the failure message of a request, on the main thread.
 */
public interface ErrorListener {
    void onError(String string);
}
