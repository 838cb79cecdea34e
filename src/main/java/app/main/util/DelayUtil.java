/*
 * Delegates to AppUtils.postDelayed, so the task runs on the main thread through the application's
 * handler or a fresh main-looper Handler.
 */
package app.main.util;

import app.main.core.task.AppUtils;

/**
 * Runs a task on the main thread after a delay.
 */
public class DelayUtil {
    public static void runLater(Runnable task, long delayMillis) {
        AppUtils.postDelayed(task, delayMillis);
    }
}
