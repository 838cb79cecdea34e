/*
 * Lazily created shared loader: each loadText call wraps the URL and callback in a
 * TextFileFetchTask and hands it to TaskRunner. The callback is invoked from inside that task's
 * run.
 */
package app.book.loader;

import app.callback.DataCallback;
import app.news.core.util.TaskRunner;

public class TextFileLoader {
    public static volatile TextFileLoader instance;

    public static TextFileLoader getInstance() {
        // Double-checked locking on a volatile field makes concurrent first calls create only one
        // instance.
        if (instance == null) {
            synchronized (TextFileLoader.class) {
                if (instance == null) {
                    instance = new TextFileLoader();
                }
            }
        }
        return instance;
    }

    public void loadText(String url, DataCallback callback) {
        TaskRunner.execute(new TextFileFetchTask(this, url, callback));
    }
}
