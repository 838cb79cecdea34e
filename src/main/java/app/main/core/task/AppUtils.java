/*
 * Small helpers that work through the application: getString resolves a resource through the app
 * context, and postDelayed queues a task on the application's main handler.
 */
package app.main.core.task;

import android.os.Handler;
import android.os.Looper;

import com.cyrodor.dailynews.application.GlobalApplication;

/**
 * Resource strings and delayed main-thread work through the application.
 */
public class AppUtils {
    public static String getString(int resId) {
        return GlobalApplication.getAppContext().getString(resId);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        Handler handler = GlobalApplication.getMainHandler();
        // When the application has no handler yet, a new main-looper Handler is used, so the task
        // still runs on the main thread after the delay.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMillis);
    }
}
