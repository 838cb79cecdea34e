/*
 * Drives the app from its splash permissions into the main screen, switches to the fourth
 * bottom-bar tab and checks the book list shown there. Loading runs on the app's shared background
 * pool and posts results back to the main thread, so the helpers poll a condition while pumping
 * the Robolectric main looper. One test checks the first row's bound views, a refresh that refills
 * five books, and the timed end of load-more. The other test points the HTTP proxy port at a
 * closed port so that a refresh fails, and checks that the old list stays.
 */
package com.cyrodor.dailynews.mine;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.mine.view.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.ThreadPool;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.RefreshStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BooksTabTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Polls up to 250 times with a 20 ms sleep each, about five seconds in all, and idles the main
     * looper every round so posted callbacks can run. The final assert fails the test if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Waits until the app's background pool has taken more than {@code before} tasks and finished them all. */
    static void poolIdle(long before) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPool.POOL;
        // getTaskCount counts every task ever submitted, so being above before requires at least
        // one new task, and equality with the completed count means nothing is queued or running.
        waitFor(() -> pool.getTaskCount() > before && pool.getCompletedTaskCount() == pool.getTaskCount());
        // One more idle lets callbacks posted by the last finished task reach the views.
        ShadowLooper.idleMainLooper();
    }

    public static MineFragment booksTab() throws Exception {
        AppFlow.grantSplashPermissions();
        MainActivity main = AppFlow.toMain();
        // Index 3 pairs with the fourth bottom-bar child clicked next, and the cast fails if the
        // fragment order differs.
        MineFragment mine = (MineFragment) main.fragments.get(3);
        ((BottomBarLayout) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Waiting for a child view as well as the data makes sure the adapter has bound at least
        // one row before the test reads it.
        waitFor(() -> mine.books.size() == 5 && mine.mRvNews.getChildCount() > 0);
        return mine;
    }

    @Test
    public void booksTabShowsTheListRefreshesAndEndsLoadMore() throws Exception {
        MineFragment mine = booksTab();
        // poolIdle(0) waits for every pool task started so far, so the row's image has been set
        // before it is checked.
        poolIdle(0);
        View row = mine.mRvNews.getChildAt(0);
        assertEquals("灯塔守人", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.describe)).getText().toString().startsWith("海边小镇的邮差"));
        assertEquals("小说", ((TextView) row.findViewById(R.id.tag)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.iv_img)).getDrawable() instanceof BitmapDrawable);

        // Emptying the list first means the later size of 5 can only come from the refresh
        // reloading it.
        mine.books.clear();
        mine.adapter.notifyDataSetChanged();
        mine.mRefreshLayout.beginRefreshing();
        waitFor(() -> mine.books.size() == 5);
        // Once the refresh has delivered data, the layout must be back in IDLE and not left
        // spinning.
        assertEquals(RefreshStatus.IDLE, mine.mRefreshLayout.getCurrentRefreshStatus());

        // Scrolling to the end binds the footer: load-more starts and ends 2 s later.
        mine.mRvNews.scrollToPosition(mine.adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        assertTrue(mine.adapter.loading);
        // On the virtual clock, load-more is still running at 1.9 s, and the next 200 ms passes
        // the 2 s mark.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertTrue(mine.adapter.loading);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(false, mine.adapter.loading);
        // Five books give five items once loading has ended, while the failed-load test sees six
        // items for the same five books, so the extra row is counted only while load-more has not
        // run or is running.
        assertEquals(5, mine.adapter.getItemCount());
    }

    @Test
    public void failedLoadLeavesTheListAsItWas() throws Exception {
        MineFragment mine = booksTab();
        int closed;
        // Port 0 asks for any free port, and closing the socket at the end of the try leaves a
        // port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Requests that honour the http.proxyPort property now connect to that empty port, so the
        // refresh's load fails.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        // Snapshotting the task count makes poolIdle wait for the refresh's own task and not for
        // earlier ones.
        long before = ((ThreadPoolExecutor) ThreadPool.POOL).getTaskCount();
        mine.mRefreshLayout.beginRefreshing();
        poolIdle(before);
        assertEquals(5, mine.books.size());
        assertEquals("灯塔守人", mine.books.get(0).getTitle());
        // The count is the five books plus one extra adapter row.
        assertEquals(6, mine.adapter.getItemCount());
    }
}
