/*
 * The cached pool creates threads on demand and reuses idle ones. The threads are named app-pool
 * and are daemons, so they do not keep the process's JVM alive.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared cached pool of daemon threads for network and other background work.
 */
public class ThreadPool {
    public static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-pool");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
