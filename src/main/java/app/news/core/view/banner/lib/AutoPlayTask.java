/*
 * Runs one auto-play step for a CycleViewPager, scheduled through the pager's banner host.
 */
package app.news.core.view.banner.lib;

import com.cyrodor.dailynews.views.bannerview.lib.CycleViewPager;

/**
 * Auto-play step: moves to the next page unless the user touched the banner within the last
 * interval, then schedules itself again. Leaving the duplicate last page is done by the pager's
 * own onPageSelected / onPageScrollStateChanged.
 */
public class AutoPlayTask implements Runnable {
    // The settle of the previous automatic scroll also stamps lastTouchTime; allow for it.
    public static final long SETTLE_MARGIN = 1000;
    public final CycleViewPager pager;

    public AutoPlayTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        CycleViewPager p = pager;
        // Any of these conditions returns without rescheduling, so auto-play stops until something
        // posts this task again.
        if (!p.autoPlay || p.pageViews.size() < 2 || !p.isAdded() || p.viewPager == null) {
            return;
        }
        long idle = System.currentTimeMillis() - p.lastTouchTime;
        // With a 3000 ms interval the page moves after 2000 ms without touch; an interval of 1000
        // ms or less makes the threshold 0, so only dragging stops the move.
        if (!p.isDragging && idle >= Math.max(0, p.intervalMillis - SETTLE_MARGIN)) {
            int next = p.currentPosition + 1;
            if (next >= p.pageViews.size()) {
                // A looping pager wraps to 1, past the leading duplicate at 0; otherwise it wraps
                // to 0.
                next = p.looping ? 1 : 0;
            }
            p.viewPager.setCurrentItem(next, true);
        }
        // Reschedules whether or not the page moved, so a touch only delays the next move.
        p.banner.postDelayed(this, p.intervalMillis);
    }
}
