/*
 * Fragment that shows a banner carousel. setDataAt turns banner items into page views, builds one
 * indicator dot per real item and gives the views to an inner CycleAdapter on the bound viewPager.
 * With two or more items, a copy of the last item is added in front and a copy of the first at the
 * end. Swiping past either end therefore lands on a copy, which onPageSelected and
 * onPageScrollStateChanged then replace with the matching real page without animation. Auto-play
 * is posted through the BannerHost created in initViews, so initViews must run before setDataAt.
 */
package com.cyrodor.dailynews.views.bannerview.lib;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;

import app.news.core.view.banner.lib.AutoPlayTask;
import app.news.core.view.banner.lib.BannerHost;
import app.news.core.view.banner.lib.DefaultBannerHost;
import app.news.core.view.banner.lib.ItemClickListener;
import app.news.core.view.banner.model.BannerItem;
import app.news.core.view.banner.util.BannerViewFactory;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CycleViewPager extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    public  BaseViewPager viewPager;
   
    /**
     * Items as last passed to setDataAt. pageViews is built from them and can hold two extra
     * padded copies.
     */
    public List<? extends BannerItem> items;
    public List<View> pageViews = new ArrayList<>();
    /**
     * One dot per real item. In looping mode that is two fewer than pageViews.
     */
    public ImageView[] indicatorViews;
    public BaseViewPager innerViewPager;
    public OnItemClickListener itemClickListener;
    public CycleAdapter adapter;
    public int intervalMillis = 5000;
    /**
     * Adapter index to settle on once scrolling stops. onPageSelected maps the padded end pages
     * onto their real counterparts here.
     */
    public int currentPosition = 0; // 当前页面
    /**
     * True while the pager reports the dragging state. Any other reported state clears it.
     */
    public boolean isDragging = false; // 是否被拖拽中
    /**
     * setAutoPlay always sets this equal to autoPlay. Dot counts and position mapping assume it is
     * true exactly when pageViews was padded.
     */
    public boolean looping = true; // 轮播状态
    public boolean autoPlay = true; // 自动轮播&&循环
    /**
     * Wall-clock time in milliseconds, set each time scrolling settles to idle.
     */
    public long lastTouchTime = 0; // 最后拖拽时间
    public int baseViewId = 100;
    public int secondaryViewId = 101;
    public BannerHost banner;

    @BindView(R.id.layout_viewpager_indicator)
    public LinearLayout  indicatorLayout;//指示器

    @BindView(R.id.layout_viewager_content)
    public FrameLayout  viewPagerFragmentLayout;
    /**
     * Created once with this fragment. setAutoPlay posts it on banner with an intervalMillis
     * delay.
     */
    public final Runnable autoPlayTask = new AutoPlayTask(this);

   

    @Override
    public int getLayoutId() {
        return R.layout.view_cycle_viewpager_contet;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // setAutoPlay posts through banner, and setDataAt calls setAutoPlay, so this must run
        // before any data is set.
        banner = new DefaultBannerHost(this, getHostContext());
    }

    @Override
    public void initData() {

    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Pins the indicator row to the bottom centre. The params assume its parent is a
     * RelativeLayout.
     */
    public void layoutIndicator() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        indicatorLayout.setLayoutParams(params);
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.looping = autoPlay;
        // Fewer than two pages turns both flags off whatever was requested.
        if (pageViews.size() < 2) {
            this.autoPlay = false;
            this.looping = false;
        }

        // Schedules the first auto-play step intervalMillis from now, 5000 ms by default.
        if (autoPlay) {
            //消息队列
            banner.postDelayed(autoPlayTask, intervalMillis);
        }
    }

    public void setData(List<? extends BannerItem> items, OnItemClickListener itemClick) {
        // Same as setDataAt with the first item selected.
        setDataAt(items, itemClick, 0);
    }

    public void setDataAt(List<? extends BannerItem> items, OnItemClickListener itemClick, int position) {
        this.itemClickListener = itemClick;
        this.items = items;
        // Recreates the list if it was set to null, then reuses and empties it.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        pageViews.clear();

        if(items != null) {
            // Example: items A,B,C become pages C,A,B,C,A. The first and last pages are
            // wrap-around copies.
            if (items.size() > 1) {
                pageViews.add(BannerViewFactory.createView(getHostContext(), items.get(items.size() - 1).getUrl(), items.get(items.size() - 1).getType(), items.get(items.size() - 1).getExtra()));
                for (int i = 0; i < items.size(); i++) {
                    pageViews.add(BannerViewFactory.createView(getHostContext(), items.get(i).getUrl(), items.get(i).getType(), items.get(i).getExtra()));
                }
                pageViews.add(BannerViewFactory.createView(getHostContext(), items.get(0).getUrl(), items.get(0).getType(), items.get(0).getExtra()));
            } else {
                // Zero or one item: pages match items one to one, with no padding.
                for (int i = 0; i < items.size(); i++) {
                    pageViews.add(BannerViewFactory.createView(getHostContext(), items.get(i).getUrl(), items.get(i).getType(), items.get(i).getExtra()));
                }
            }
        }

        // Null or empty items hide the whole banner and leave the adapter and indicators as they
        // were.
        if (pageViews.size() == 0) {
            viewPagerFragmentLayout.setVisibility(View.GONE);
            return;
        }
        viewPagerFragmentLayout.setVisibility(View.VISIBLE);
        // One page gets no dots and no auto-play. Two or more turn auto-play on, which also sets
        // looping.
        if (pageViews.size() == 1) {
            indicatorLayout.setVisibility(View.GONE);
            setAutoPlay(false);
        } else {
            setAutoPlay(true);
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        int dots =pageViews.size();
        indicatorViews = new ImageView[dots];
        // The padded list holds two copies, so 5 pages give 3 dots.
        if (looping) {
            dots = pageViews.size() - 2;
            indicatorViews = new ImageView[dots];
        }
        // Old dots are removed so that repeated calls do not stack them.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < indicatorViews.length; i++) {
            View view = LayoutInflater.from(getHostContext()).inflate(com.cyrodor.dailynews.R.layout.view_cycle_viewpager_indicator, null);
            indicatorViews[i] =view.findViewById(R.id.image_indicator);
            indicatorLayout.addView(view);
        }
        // A new adapter on every call. Its POSITION_NONE answer makes the pager drop pages it held
        // before.
        adapter = new CycleAdapter();
        // Highlights the first dot before any page selection arrives.
        updateIndicator(0);

        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        // Negative or too-large positions fall back to 0 before the looping offset is added.
        if (position < 0 || position >= pageViews.size()) {
            position = 0;
        }
        // Skips the leading copy, so real item 0 sits at adapter index 1.
        if (looping) {
            position += 1;
        }
        viewPager.setCurrentItem(position);
    }

    // 刷新小圆点位置
    public final void updateIndicator(int selectedPosition) {
        // 设置位置
        for (int i = 0; i < indicatorViews.length; i++) {
            // Every dot is reset to the unselected drawable first. An index past the last dot
            // leaves them all unselected.
            indicatorViews[i].setBackgroundResource(com.cyrodor.dailynews.R.drawable.icon_point);
        }
        if (indicatorViews.length > selectedPosition) {
            indicatorViews[selectedPosition].setBackgroundResource(com.cyrodor.dailynews.R.drawable.icon_point_pre);
        }
    }




    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example with items A,B,C (pages C,A,B,C,A, max 4): landing on 0 sets currentPosition to
        // 3 (real C), and landing on 4 sets it to 1 (real A). The dot index is currentPosition
        // minus 1. The actual jump waits for idle.
        int max = pageViews.size() - 1;
        currentPosition = position;
        if (looping) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
            position = currentPosition - 1;
        }
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // State 1 is dragging and 0 is idle. The settling state only clears isDragging.
        if (position == 1) {
            isDragging = true;
            return;
        } else if (position == 0) {
            // Re-enables swiping on innerViewPager if one was set.
            if (innerViewPager != null) {
                innerViewPager.setScrollable(true);
            }
            lastTouchTime = System.currentTimeMillis();
            // When idle, jumps without animation to currentPosition, replacing a padded copy with
            // its real page. On a real page the pager is already there.
            viewPager.setCurrentItem(currentPosition, false);
        }
        isDragging = false;
    }


    /**
     * Serves the prebuilt pageViews directly, so the same view objects are reused rather than
     * recreated per position.
     */
    public class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Always reports POSITION_NONE, so a data-set change rebuilds every page.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Returns the same object for a position each time, which isViewFromObject relies on.
            View view = pageViews.get(position);
            // A click listener is attached only when setDataAt received one. It wraps this
            // adapter.
            if (itemClickListener != null) {
                view.setOnClickListener(new ItemClickListener(this));
            }

            // 已有父布局时先移除
            if (view instanceof RelativeLayout) {
                // A view can have only one parent, so a page still attached elsewhere must be
                // detached first. This is done only for RelativeLayout pages.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            container.addView(view);
            return view;
        }

    }

    /**
     * Callback given to setData. It receives the item, its position and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(BannerItem item, int position, View view);
    }
}
