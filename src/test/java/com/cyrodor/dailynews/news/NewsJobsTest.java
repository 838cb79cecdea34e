/*
 * Checks the news side of the main screen: bottom-bar switching and its status-bar colours, the
 * home tab's channel tabs each backed by a NewsListFragment whose WebView loads a channel URL, the
 * channel list kept in default shared preferences, link handling in the list WebView, and the
 * detail screen. ShadowWebView records loaded URLs, history, and back and reload calls, so the
 * tests assert on those records and not on real page loads. Each channel URL takes the channel
 * code as its path segment, in the same shape as CHANNEL_URL.
 */
package com.cyrodor.dailynews.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.news.view.HomeFragment;
import com.cyrodor.dailynews.news.view.NewsDetailActivity;
import com.cyrodor.dailynews.news.view.NewsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    private static final String CHANNEL_URL = "https://cpu.baidu.com/1022/YOUR_APP_ID";
    @Rule
    public final StandIn standIn = new StandIn();

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during setup, such as the first WebView loads.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.fragments.get(0);
    }

    private static NewsListFragment firstList(MainActivity main) {
        return (NewsListFragment) home(main).newsFragments.get(0);
    }

    @Test
    public void bottomBarSwitchesPagesAndRetapOnHomeSpinsUntilReloaded() {
        MainActivity main = main();
        BottomBarLayout bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(2).performClick();
        assertEquals(2, main.mVpContent.getCurrentItem());
        // Page 2 gets a grey status bar and page 1 a transparent one.
        assertEquals(main.getColor(R.color.color_BDBDBD), main.getWindow().getStatusBarColor());
        bar.getChildAt(1).performClick();
        assertEquals(1, main.mVpContent.getCurrentItem());
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
        bar.getChildAt(0).performClick();
        assertEquals(0, main.mVpContent.getCurrentItem());

        ShadowWebView web = shadowOf(firstList(main).webView);
        // Moving the WebView to about:blank first makes the reload of the channel URL visible as
        // the last loaded URL.
        firstList(main).webView.loadUrl("about:blank");
        BottomBarItem homeItem = (BottomBarItem) bar.getChildAt(0);
        // Tapping the already selected home item starts a spin and swaps in the loading icon.
        homeItem.performClick();
        Animation spin = homeItem.getImageView().getAnimation();
        assertNotNull(spin);
        assertEquals(R.mipmap.tab_loading, homeItem.iconSelectedResourceId);
        ShadowLooper.idleMainLooper();
        assertEquals(CHANNEL_URL, web.getLastLoadedUrl());
        // Long.MIN_VALUE is the start time that Animation.cancel leaves, so the spin has stopped
        // once the reload ran.
        assertEquals(Long.MIN_VALUE, spin.getStartTime());
        assertEquals(R.mipmap.tab_home_selected, homeItem.iconSelectedResourceId);
    }

    @Test
    public void homeShowsDefaultChannelsEachLoadingItsUrl() {
        MainActivity main = main();
        HomeFragment home = home(main);
        TabLayout tabs = home.mTabChannel;
        assertEquals(5, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals(CHANNEL_URL, shadowOf(firstList(main).webView).getLastLoadedUrl());
        tabs.getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        // Selecting the fifth tab makes its fragment load the URL for channel code 1006.
        NewsListFragment last = (NewsListFragment) home.newsFragments.get(4);
        assertEquals("https://cpu.baidu.com/1006/YOUR_APP_ID", shadowOf(last.webView).getLastLoadedUrl());

        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int tabsWidth = 0;
        for (int i = 0; i < strip.getChildCount(); i++) tabsWidth += strip.getChildAt(i).getWidth();
        assertTrue(home.ivAddChannel.getWidth() > 0);
        // The strip's minimum width is the sum of all tab widths plus the add-channel icon's
        // width.
        assertEquals(tabsWidth + home.ivAddChannel.getWidth(), strip.getMinimumWidth());
    }

    @Test
    public void channelListComesFromPrefsElseDefaultWhichIsSaved() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppFlow.app());
        // Stored channels are a JSON array of title and channelCode objects, in tab order.
        prefs.edit().putString(HomeFragment.PREF_CHANNELS,
                "[{\"title\":\"本地\",\"channelCode\":\"1080\"},{\"title\":\"汽车\",\"channelCode\":\"1007\"}]").commit();
        MainActivity main = main();
        assertEquals(2, home(main).mTabChannel.getTabCount());
        assertEquals("汽车", home(main).mTabChannel.getTabAt(1).getText());
        // The first stored channel's code becomes the first list's URL segment.
        assertEquals("https://cpu.baidu.com/1080/YOUR_APP_ID", shadowOf(firstList(main).webView).getLastLoadedUrl());

        prefs.edit().putString(HomeFragment.PREF_CHANNELS, "[]").commit();
        // An empty stored array counts as no list, so the five default channels are used.
        assertEquals(5, home(main()).mTabChannel.getTabCount());
        // The defaults are then written back to the preference, including code 1006.
        assertTrue(prefs.getString(HomeFragment.PREF_CHANNELS, "").contains("\"channelCode\":\"1006\""));
    }

    @Test
    public void newsLinkOpensDetailAndListStepsBackErrorShowsRetry() {
        MainActivity main = main();
        NewsListFragment list = firstList(main);
        ShadowWebView web = shadowOf(list.webView);
        web.pushEntryToHistory(CHANNEL_URL);
        web.pushEntryToHistory("https://cpu.baidu.com/1022/list?p=2");

        // A list URL carrying chk is consumed (true is returned) without opening any screen.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(list.webView, "https://cpu.baidu.com/1022/list?chk=1"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A detail URL opens NewsDetailActivity with the link in the url extra, and the list
        // WebView goes back once.
        web.getWebViewClient().shouldOverrideUrlLoading(list.webView, "https://cpu.baidu.com/detail/42");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://cpu.baidu.com/detail/42", detail.getStringExtra("url"));
        assertEquals(1, web.getGoBackInvocations());

        // A load error shows the error container, and the retry button reloads the WebView and
        // hides it again.
        web.getWebViewClient().onReceivedError(list.webView, -2, "net::ERR", CHANNEL_URL);
        assertEquals(View.VISIBLE, list.container.getVisibility());
        list.online_error_btn_retry.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.GONE, list.container.getVisibility());
    }

    @Test
    public void detailLoadsUrlExtraWithSchemeAndBackCloses() {
        Intent intent = new Intent(AppFlow.app(), NewsDetailActivity.class).putExtra("url", "news.example/a/1.html");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("http://news.example/a/1.html", shadowOf(detail.webView).getLastLoadedUrl());
        assertFalse(detail.isFinishing());
        detail.navigationview.leftBtn.performClick();
        assertTrue(detail.isFinishing());
    }
}
