/*
 * Hosts four tab fragments in a pager that cannot be swiped, switched by a bottom bar, and tints
 * the status bar for each tab. initData builds the fragment list in a fixed order: home, video,
 * micro, mine. setupViews hands that list to the pager and keeps every page alive offscreen. Back
 * and key presses go to the video fragment's web view check first. An event bus subscription,
 * registered only between onStart and onStop, restores the home tab icon when a refresh event
 * arrives.
 */
package com.cyrodor.dailynews;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.mine.view.MineFragment;
import com.cyrodor.dailynews.news.view.HomeFragment;
import com.cyrodor.dailynews.video.view.VideoFragment;

import app.main.BottomTabListener;
import app.news.stubs.NewsPlaceholder;
import core.news.app.ui.adapter.MainPagerAdapter;
import core.news.app.utils.ResUtils;
import core.news.app.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    public NoScrollViewPager mVpContent;
    @BindView(R.id.bottom_bar)
    public BottomBarLayout mBottomBarLayout;

    /**
     * List order sets the tab positions. Position 0 is the home item reset in
     * onRefreshCompletedEvent, and position 1, the video tab, gets a translucent status bar in
     * updateStatusBar.
     */
    public List<BaseFragment> fragments;
    public MainPagerAdapter pagerAdapter;
    public VideoFragment videoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>(4);
        fragments.add(new HomeFragment());
        videoFragment = new VideoFragment();
        fragments.add(videoFragment);
        fragments.add(new MicroFragment());
        fragments.add(new MineFragment());
    }

    @Override
    public void loadData() {}

    /**
     * Holds one color per tab position, read by updateStatusBar. Entry 1 is never read, because
     * that tab turns translucent instead.
     */
    public int[] tabColors = {
            R.color.color_BDBDBD, R.color.color_BDBDBD, R.color.color_BDBDBD, R.color.color_BDBDBD
    };

    /**
     * Static wrapper that forwards the tab index to updateStatusBar on the given activity.
     */
    public static void applyStatusBar(MainActivity activity, int i) {
        activity.updateStatusBar(i);
    }

    /**
     * Tab 1 makes the status bar translucent. Any other index looks up its color by position; for
     * example, tab 3 uses tabColors[3]. An index above 3 would fall outside the array.
     */
    public final void updateStatusBar(int i) {
        if (i == 1) {
            StatusBarUtils.setTranslucent(this, true);
        } else {
            StatusBarUtils.setColor(this, ResUtils.getColor(tabColors[i]));
        }
    }

    @Override
    public void initView() {}

    @Override
    public void initParams() {}

    @Override
    public void setupViews() {
        pagerAdapter = new MainPagerAdapter(fragments, getSupportFragmentManager());
        mVpContent.setAdapter(pagerAdapter);
        // The limit equals the fragment count, so all four pages stay in memory and switching tabs
        // does not recreate their views.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mBottomBarLayout.setViewPager(mVpContent);
        mBottomBarLayout.setOnItemSelectedListener(new BottomTabListener(this));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When canGoBackWebView returns true the press is swallowed and the activity does not
        // finish.
        if (videoFragment.canGoBackWebView()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same check for raw key events. While it holds, returning false skips the default
        // handling for every key, not only back.
        if (videoFragment.canGoBackWebView()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEmptyAction() {}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the started lifetime, so refresh events posted while the activity
        // is stopped are not delivered here.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompletedEvent(NewsPlaceholder event) {
        // Item 0 is the home tab. Its running icon animation is stopped before its selected icon
        // and selected state are restored.
        BottomBarItem itemView = mBottomBarLayout.c(0);
        cancelIconAnimation(itemView);
        itemView.setIconSelectedResourceId(R.mipmap.tab_home_selected);
        itemView.setStatus(true);
    }

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        // Hands the video fragment a reference back to this activity once the activity reports it
        // is ready.
        videoFragment.setMainActivity(this);
    }

    public static void cancelItemAnimation(MainActivity activity, BottomBarItem item) {
        activity.cancelIconAnimation(item);
    }

    public void setBottomBarVisible(boolean visible) {
        if (visible) {
            mBottomBarLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the bar from layout, not just from sight.
            mBottomBarLayout.setVisibility(View.GONE);
        }
    }

    public final void cancelIconAnimation(BottomBarItem itemBar) {
        // Only an animation currently attached to the item's image view is cancelled; an item with
        // none is left as it is.
        Animation animation = itemBar.getImageView().getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }
}
