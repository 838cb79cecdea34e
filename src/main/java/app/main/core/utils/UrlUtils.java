/*
 * Two separate checks: one compares the smallest screen width with 600dp, and the other clears an
 * intent's explicit component when no activity resolves for it.
 */
package app.main.core.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Chooses between the mobile and the PC promotion URL, and where to open a link.
 */
public class UrlUtils {

    // Phones (smallest width below 600dp) get the mobile URL, tablets the PC one.
    public static boolean shouldUseMobileUrl(Context context) {
        // For example, 599dp gives true and 600dp gives false.
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    // A link pinned to the stock browser opens in any app that views it where that browser is absent.
    public static void unpinMissingBrowser(Context context, Intent intent) {
        // With a component set, resolution looks only for that component; clearing it leaves
        // action and data to pick any matching app.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent.setComponent(null);
        }
    }
}
