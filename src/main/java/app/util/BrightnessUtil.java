/*
 * Static helpers for the system screen brightness setting. setBrightness switches the brightness
 * mode to manual when automatic adjustment is on, then writes the new level. Both writes go to
 * Settings.System, which Android only allows for apps granted permission to change system
 * settings.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 系统屏幕亮度工具类
 */
public class BrightnessUtil {

    /**
     * 设置系统亮度
     *
     * @param activity   上下文
     * @param brightness 亮度值
     */
    public static void setBrightness(Context activity, int brightness) {
        // 判断是否开启了自动亮度调节
        if (isAutoBrightness(activity))
            disableAutoBrightness(activity);
        // SCREEN_BRIGHTNESS is the manual level, which Android defines on a 0 to 255 scale; it is
        // written after the mode check so it applies in manual mode.
        Settings.System.putInt(
                activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                brightness
        );
    }

    /**
     * 判断系统是否开启了亮度自调节
     *
     * @param activity 上下文
     * @return 是否开启了亮度
     */
    public static boolean isAutoBrightness(Context activity) {
        // Stays false if the mode cannot be read, so a failed lookup counts as manual mode and
        // setBrightness does not touch the mode.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * 关闭系统自动调节亮度的功能
     * <p>
     * 通过 AUTOMATIC 和 MANUAL 控制
     *
     * @param activity 上下文
     */
    public static void disableAutoBrightness(Context activity) {
        Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

}
