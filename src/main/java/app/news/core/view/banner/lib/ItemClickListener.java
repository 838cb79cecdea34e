/*
 * Reports clicks on banner pages. The constructor reads the CycleViewPager that owns the adapter
 * by reflection, and onClick turns the pager's current position into an item index and passes that
 * item to the pager's item click listener.
 */
package app.news.core.view.banner.lib;

import android.view.View;

import com.cyrodor.dailynews.views.bannerview.lib.CycleViewPager;

import java.lang.reflect.Field;

/**
 * Click on a banner page: reports the item shown (the looping duplicates map to the real items).
 * The adapter is an inner class of CycleViewPager; the pager is its javac outer field this$0.
 */
public class ItemClickListener implements View.OnClickListener {
    public final CycleViewPager pager;

    public ItemClickListener(CycleViewPager.CycleAdapter adapter) {
        try {
            Field outer = CycleViewPager.CycleAdapter.class.getDeclaredField("this$0");
            outer.setAccessible(true);
            this.pager = (CycleViewPager) outer.get(adapter);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails here, when the listener is built, not later on a
            // click.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // In looping mode the leading duplicate shifts positions by one, so currentPosition 1 is
        // item 0.
        int pos = pager.looping ? pager.currentPosition - 1 : pager.currentPosition;
        // The index is clamped into range, so looping position 0 gives item 0 and a position past
        // the end gives the last item; at least one item is required.
        pos = Math.max(0, Math.min(pos, pager.items.size() - 1));
        pager.itemClickListener.onItemClick(pager.items.get(pos), pos, v);
    }
}
