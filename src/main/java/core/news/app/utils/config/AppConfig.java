/*
 * A single static on/off flag, false until setEnabled is called.
 */
package core.news.app.utils.config;

/**
 * Debug/log switch; set once by GlobalApplication.
 */
public class AppConfig {
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }
}
