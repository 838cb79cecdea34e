/*
 * execute and post do the same thing. Both wrap the task in a new Handler on the main looper, so
 * the task is queued and never run inline.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread (callers hand over view work, some from JS threads).
 */
public class TaskRunner {
    public static void execute(Runnable task) {
        post(task);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
