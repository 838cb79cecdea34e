/*
 * Static screen metrics plus a px-to-dp helper.
 */
package core.common.view.util.screen;

import android.content.Context;

/**
 * 屏幕信息: screen metrics filled in by GlobalApplication.initDisplayMetrics.
 */
public class ScreenInfo {
    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    public static int pxToDp(Context context, float px) {
        // Rounds to the nearest dp: 45px at density 2.0 gives 22.5 + 0.5, truncated to 23. Density
        // comes from the context, not from the static field.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
