/*
 * Colours the status bar on API 21 and later; on older releases both methods do nothing. Both
 * clear the translucent-status flag and turn on system bar background drawing, which
 * setStatusBarColor needs before it has any effect.
 */
package core.news.app.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: a solid colour, or a see-through bar with the content drawn beneath it.
 */
public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Clears layout flags so content sits below the bar again, undoing what setTranslucent
            // set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.setStatusBarColor(color);
        }
    }

    public static void setTranslucent(Activity activity, boolean transparent) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lays the content out behind the status bar. With transparent true it shows through
            // fully; otherwise the fixed tint 0x66000000 is drawn over it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(transparent ? Color.TRANSPARENT : 0x66000000);
        }
    }
}
