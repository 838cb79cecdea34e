package app.main.core.utils;

import android.content.Context;

/**
 * Chooses between the mobile and the PC promotion URL.
 */
public class UrlUtils {

    // Phones (smallest width below 600dp) get the mobile URL, tablets the PC one.
    public static boolean shouldUseMobileUrl(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
