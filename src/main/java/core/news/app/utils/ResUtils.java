/*
 * Looks up colours through the context stored by AppInitializer.init, which must run first or the
 * lookup fails on a null context.
 */
package core.news.app.utils;

import android.support.v4.content.ContextCompat;

import core.support.init.app.setup.AppInitializer;

/**
 * Resource lookups through the application context.
 */
public class ResUtils {
    public static int getColor(int resId) {
        return ContextCompat.getColor(AppInitializer.getContext(), resId);
    }
}
