/*
 * Implements BannerHost on a main-looper Handler, so scheduled steps run on the main thread.
 */
package app.news.core.view.banner.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrodor.dailynews.views.bannerview.lib.CycleViewPager;

/**
 * Schedules on the main looper; a runnable is never queued twice, so repeated setData calls do not
 * stack timers.
 */
public class DefaultBannerHost implements BannerHost {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DefaultBannerHost(CycleViewPager pager, Context context) {
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        // Removing first leaves at most one pending post of a runnable, and the newest delay wins;
        // for example, two posts of 3000 ms one second apart fire once, three seconds after the
        // second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        // Cancels every pending post of this runnable.
        handler.removeCallbacks(runnable);
    }
}
