/*
 * Runnable that sets the tab strip's minimum width to its measured width plus the add-channel
 * icon's, e.g. 900 + 120 = 1020 px; measured sizes exist only after layout.
 */
package app.news.handlers;

import android.view.ViewGroup;

import com.cyrodor.dailynews.news.view.HomeFragment;

public class TabWidthAdjuster implements Runnable {
    public final HomeFragment owner;

    public TabWidthAdjuster(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewGroup slidingTabStrip = (ViewGroup) owner.mTabChannel.getChildAt(0);
        slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + owner.ivAddChannel.getMeasuredWidth());
    }
}
