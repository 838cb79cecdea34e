/*
 * Shows a short toast with the given text; Toast.makeText needs a thread with a Looper, which the
 * main-thread callers give it.
 */
package app.news.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast; every caller is on the main thread.
 */
public class ToastUtil {
    public static void show(final Context context, final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
