/*
 * Passes each task unchanged to ThreadPool.execute, adding no queueing or state of its own.
 */
package app.news.core.util;

import app.util.ThreadPool;

/**
 * Runs tasks on the background pool (TextFileLoader downloads through it).
 */
public class TaskRunner {
    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }
}
