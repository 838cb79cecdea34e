/*
 * Callback with two result overloads: one object with a string tag, or any number of objects.
 */
package app.callback;

public interface DataCallback {
    void onResult(Object data,String tag);
    void onResult(Object... data);
}
