/*
 * Robolectric tests for the video tab of MainActivity, with ShadowWebView recording loads, goBack
 * and reload calls instead of doing network work. Selecting the tab loads the start page. The
 * in-page back button follows the WebView history, and a load error shows a retry panel. The
 * hardware back key walks back through the page before it finishes the activity. A second test
 * shows the bottom bar following the fragment's hideStatusBar flag on each resume, and following
 * setBottomBarVisible directly.
 */
package com.cyrodor.dailynews.video;

import android.view.KeyEvent;
import android.view.View;

import com.chaychan.library.BottomBarLayout;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.video.view.VideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {
    /**
     * Compared verbatim with the last URL loaded into the WebView.
     */
    private static final String VIDEO_URL = "https://cpu.baidu.com/1085/YOUR_APP_ID";
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Sends both down and up, as a real key press does, then idles so that anything posted in
     * response runs.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void videoTabLoadsWalksHistoryRetriesAndBackKeyGoesBackFirst() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomBarLayout bar = main.findViewById(R.id.bottom_bar);
        // Child 1 is the second tab; clicking it goes through BottomBarLayout.select, which
        // switches the pager.
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        VideoFragment video = main.videoFragment;
        ShadowWebView web = shadowOf(video.webView);
        assertEquals(VIDEO_URL, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // On the start page there is no history, so the back button stays hidden.
        assertEquals(View.GONE, video.back.getVisibility());

        web.pushEntryToHistory(VIDEO_URL);
        web.pushEntryToHistory("https://cpu.baidu.com/1085/video/7");
        // Two history entries let the WebView go back. The fragment re-checks this when a page
        // finishes, so only after this call does the back button appear.
        web.getWebViewClient().onPageFinished(video.webView, "https://cpu.baidu.com/1085/video/7");
        assertEquals(View.VISIBLE, video.back.getVisibility());
        video.back.performClick();
        assertEquals(1, web.getGoBackInvocations());
        // The click calls goBack once, and the button hides again.
        assertEquals(View.GONE, video.back.getVisibility());

        // A load error with code -2 shows the error container.
        web.getWebViewClient().onReceivedError(video.webView, -2, "net::ERR", VIDEO_URL);
        assertEquals(View.VISIBLE, video.container.getVisibility());
        video.online_error_btn_retry.performClick();
        assertEquals(1, web.getReloadInvocations());
        // Retry reloads once and hides the panel again.
        assertEquals(View.GONE, video.container.getVisibility());

        web.pushEntryToHistory("https://cpu.baidu.com/1085/video/8");
        // With a history entry present, the key goes back in the page (goBack count 1 to 2)
        // instead of closing the activity.
        pressBack(main);
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
        pressBack(main);
        // The second press finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomBarFollowsVideoPageFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomBarLayout bar = main.findViewById(R.id.bottom_bar);
        main.videoFragment.hideStatusBar = false;
        // Pausing and resuming makes the activity re-apply the flag: false hides the bar, true
        // shows it.
        controller.pause().resume();
        assertEquals(View.GONE, bar.getVisibility());
        main.videoFragment.hideStatusBar = true;
        controller.pause().resume();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // setBottomBarVisible changes the bar at once, with no resume needed.
        main.setBottomBarVisible(false);
        assertEquals(View.GONE, bar.getVisibility());
        main.setBottomBarVisible(true);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
