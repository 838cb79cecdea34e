/*
 * Lets the banner post a runnable after a delay and cancel it again.
 */
package app.news.core.view.banner.lib;

/**
 * Where the banner schedules its auto-play steps.
 */
public interface BannerHost {
    void postDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);
}
