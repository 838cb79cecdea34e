/*
 * Shared groundwork for the shopping tests: the StandIn rule, a poll that advances both real and
 * looper time, helpers that capture started intents and read rows, and routes that bring
 * MainActivity to the shopping tab or the 9.9 list with their first data loaded. Answers arrive
 * while the test thread waits, so every wait both sleeps and idles the main looper; shoppingTab
 * must run before anything that reads main.
 */
package com.cyrodor.dailynews.micro;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.micro.view.GoodsJiuJiuActivity;
import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.micro.view.SearchGoodsListFragment;

import org.junit.Rule;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.goods.api.TabViewHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the shopping tests: the stand-in server, waiting, reaching the shopping tab. */
public abstract class ShoppingTestBase {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Set by shoppingTab and used as the activity whose started intents the tests read.
     */
    MainActivity main;

    /** Lets up to 5 s pass, real and looper time, until done. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit; the sleep lets background work progress and the
        // idle runs whatever it posted to the main looper.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The final check returns the outcome rather than failing, so callers wrap it in
        // assertTrue.
        return done.getAsBoolean();
    }

    static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity is polled until it yields an intent, and the short-circuit stops
        // polling once next[0] holds one so that intent is kept.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    static SearchGoodsListFragment list(MicroFragment micro, int tab) {
        return (SearchGoodsListFragment) micro.fragments.get(tab);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Touches a sort tab as a finger would (the tab's touch listener switches the pager) and waits for its rows. */
    static SearchGoodsListFragment selectTab(MicroFragment micro, int tab) throws InterruptedException {
        View tabView = TabViewHelper.getTabView(micro.tabs, tab);
        // Only a down event is sent; the tab's touch listener reacts to it.
        tabView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        SearchGoodsListFragment list = list(micro, tab);
        assertTrue(waitFor(() -> list.mRvNews != null && list.mRvNews.getChildCount() > 0));
        return list;
    }

    /** Main screen → the shopping tab, with its first list, banners and red-packet urls loaded. */
    MicroFragment shoppingTab() throws Exception {
        AppFlow.grantSplashPermissions();
        main = AppFlow.toMain();
        ((BottomBarLayout) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // Child 2 of the bottom bar opens the shopping tab, the fragment at index 2.
        MicroFragment micro = (MicroFragment) main.fragments.get(2);
        // Four banners and two red-packet urls mark the tab as fully loaded.
        assertTrue(waitFor(() -> list(micro, 0).mRvNews.getChildCount() > 0 && micro.mBanner.getItemCount() == 4
                && micro.promotionUrls.size() == 2));
        return micro;
    }

    /** Shopping tab → the 9.9 list, with its first 30 rows and, once scrolled to the end, the last 3. */
    GoodsJiuJiuActivity jiuJiuBothPages() throws Exception {
        shoppingTab().image2.performClick();
        GoodsJiuJiuActivity jiujiu = (GoodsJiuJiuActivity) AppFlow.start(nextStarted(main));
        assertTrue(waitFor(() -> jiujiu.goodsList.size() == 30 && jiujiu.mRvNews.getChildCount() > 0));
        // Scrolling to the last position shows the footer, which asks for the second page.
        jiujiu.mRvNews.scrollToPosition(jiujiu.adapter.getItemCount() - 1); // the footer asks for offset 30
        assertTrue(waitFor(() -> jiujiu.goodsList.size() == 33));
        return jiujiu;
    }
}
