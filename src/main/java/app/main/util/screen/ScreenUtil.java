/*
 * Toggles FLAG_FULLSCREEN on the activity's window: clearing it shows the status bar and adding it
 * hides it, and repeating the same value changes nothing.
 */
package app.main.util.screen;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Shows or hides the status bar of a screen.
 */
public class ScreenUtil {
    public static void apply(Activity activity, boolean showStatusBar) {
        if (showStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
