/*
 * Stores the context, app id and debug flag in static fields; each call overwrites the previous
 * values.
 */
package core.sdk.init.setup;

import android.content.Context;

/**
 * Content/ad SDK setup: records the values; no network.
 */
public class SdkInitializer {
    public static Context context;
    public static String appId;
    public static boolean debug;

    public static void init(Context context, String appId, boolean debug) {
        SdkInitializer.context = context;
        SdkInitializer.appId = appId;
        SdkInitializer.debug = debug;
    }
}
