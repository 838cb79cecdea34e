/*
 * Callback given the response body text of a successful request.
 */
package network.listener;

/**
 * Receives the response body of a successful request, on the main thread.
 */
public interface SuccessListener {
    void onSuccess(String string);
}
