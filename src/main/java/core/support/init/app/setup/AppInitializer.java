/*
 * Stores the application context statically for later lookups; getContext returns null until init
 * has run.
 */
package core.support.init.app.setup;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the core.* helpers (ResUtils).
 */
public class AppInitializer {
    public static Context appContext;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
