/*
 * Shows a tab strip and view pager of four goods list pages, plus a banner, two image shortcuts
 * and a pull-to-refresh layout around them. initTabs builds one SearchGoodsListFragment per entry
 * of tabTitleIds, puts channelCode and a sort code in its arguments, then links the pager, the
 * tabs and the tab touch listener. The refresh layout calls back into this fragment, which passes
 * refresh and load-more on to the page the pager currently shows. Those callbacks look pages up by
 * pager position, so the order of the fragments list must match the tab order.
 */
package com.cyrodor.dailynews.micro.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.base.NavigationView;
import com.cyrodor.dailynews.micro.model.BannerModel;
import com.cyrodor.dailynews.micro.model.GoodsBannerInfo;
import com.cyrodor.dailynews.micro.model.PromotionUrl;

import app.callback.DataCallback;
import app.adapter.goods.GoodsPagerAdapter;
import app.goods.api.GoodsApi;
import app.goods.api.GoodsCatalog;
import app.goods.api.TabViewHelper;
import app.listener.BannerDataCallback;
import app.listener.BannerImageLoader;
import app.listener.BannerItemClickListener;
import app.listener.MicroPageChangeListener;
import app.listener.MicroTabSelectedListener;
import app.listener.MicroTabTouchListener;
import app.listener.TabDataCallback;
import app.daily.main.util.ImageLoader;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Show Goods Catalog List
 */
public class MicroFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DataCallback
        , View.OnClickListener{

    @BindView(R.id.refresh_layout)
    public BGARefreshLayout mRefreshLayout;

    @BindView(R.id.recommend_view)
    public LinearLayout recommend_view;

    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.view_pager)
    public ViewPager mContentVp;

    @BindView(R.id.lottery_url_gen)
    public ImageView lottery_gen;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.banner)
    public BGABanner mBanner;

    /**
     * Filled once by initTabs: index i holds the page for tabTitleIds[i], which is shown at pager
     * position i. The refresh callbacks below depend on this.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public List<PromotionUrl.url_list> promotionUrls = new ArrayList<>();
    public BannerModel bannerModel = new BannerModel();
    public  List<GoodsBannerInfo> goodsBannerInfos = new ArrayList<GoodsBannerInfo>();
    /**
     * Read only by initViews: while true, recommend_view is made visible; when false its
     * visibility from the layout is left alone.
     */
    public boolean recommendVisible = true;

    @BindView(R.id.navigation_id)
    public NavigationView navigation_id;

    /**
     * Nothing in this class assigns it, so initTabs copies whatever value it holds at that moment
     * into every page's arguments, null if it was never set.
     */
    public String channelCode;

    /**
     * Tab titles in pager order. Each id goes through getString() and GoodsCatalog.sortCode to give that
     * tab's channelType, so this order fixes which sort sits at pager positions 0 to 3.
     */
    public static int[] tabTitleIds = {
            R.string.TAB_TEXT_COMPREHENSIVE,
            R.string.TAB_TEXT_COMMISSION,
            R.string.TAB_TEXT_PRICE,
            R.string.TAB_TEXT_SALES
    };

    /**
     * loadData gives this callback to the promotion request instead of the fragment itself, so
     * this class's own empty onResult methods are not the ones handed to that request.
     */
    public DataCallback dataListener = new TabDataCallback(this);
    /**
     * Built once per fragment and applied to the tab views at the end of each initTabs run.
     */
    public View.OnTouchListener touchListener = new MicroTabTouchListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_micro;
    }

    @Override
    public void loadData() {
        GoodsApi.getInstance().generateRpPromotionUrl(this.getContext(),"0", dataListener, "0");
    }

    @Override
    public void initViews() {
        // Sends the layout's pull-to-refresh and load-more gestures to the two BGARefreshLayout
        // callbacks at the end of this class.
        mRefreshLayout.setDelegate(this);
        if (recommendVisible) recommend_view.setVisibility(View.VISIBLE);
        recommendVisible = recommendVisible;

        mContentVp.addOnPageChangeListener(new MicroPageChangeListener(this));
        tabs.addOnTabSelectedListener(new MicroTabSelectedListener(this));

    }

    @Override
    public void initData() {
            navigation_id.setLeftBtnHidden(true);
            ImageLoader.getInstance().loadImage(this.getContext(), "http://static.example/image/news/zhuanpan.png", lottery_gen, 120);
            ImageLoader.getInstance().loadImage(this.getContext(), "http://static.example/image/news/baoyou.png", image2, 120);
            // The banner is set up and its data requested before the tabs are built; the banner
            // does not depend on the tabs.
            initBanner();

            initTabs();
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    @OnClick({R.id.lottery_url_gen, R.id.image2 })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lottery_url_gen:
                startActivity(new Intent(getContext(), LotteryUrlGenActivity.class));
                break;
            case R.id.image2:
                startActivity(new Intent(getContext(), GoodsJiuJiuActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // In BGANormalRefreshViewHolder the boolean argument turns on load-more. Without it, the
        // footer gesture that reaches onBGARefreshLayoutBeginLoadingMore would not be offered.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    /**
     * Ends the indicator on the shared refresh layout. The forwarding handlers in
     * SearchGoodsListFragment only send requests and never end the indicator themselves.
     */
    public void stopRefreshing() {
        this.mRefreshLayout.endRefreshing();
    }

    public void startRefreshing() {
        mRefreshLayout.beginRefreshing();
    }


    /**
     * The adapter and click delegate are set before the fetch, so the banner is ready to draw and
     * handle clicks by the time BannerDataCallback receives the JSON.
     */
    public final void initBanner(){

        this.mBanner.setAdapter(new BannerImageLoader(this));
        this.mBanner.setDelegate(new BannerItemClickListener(this));
        GoodsApi.getInstance().fetchText("http://static.example/news/json/goods_banner.json",
                new BannerDataCallback(this));
    }

    public final void initTabs() {
        // Pages are built only while the list is empty. A repeat call reuses the existing four
        // instances instead of adding four more. A null list skips building, and the check below
        // then returns.
        if (fragments!=null && fragments.size()==0){
            for (int i = 0; i < tabTitleIds.length; i++) {
                SearchGoodsListFragment fragment = new SearchGoodsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode",channelCode);
                // Example: at i = 1 the localized text of TAB_TEXT_COMMISSION goes through
                // GoodsCatalog.sortCode, and the result becomes channelType for the page at
                // position 1.
                bundle.putString("channelType", GoodsCatalog.sortCode(getString(tabTitleIds[i])));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (fragments==null || fragments.size()==0) return;
        // The child fragment manager is used because the pages are nested inside this fragment.
        GoodsPagerAdapter pagerAdapter = new GoodsPagerAdapter(this.getContext(), getChildFragmentManager(), fragments, tabTitleIds);
        mContentVp.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mContentVp);

        // Moves both the pager and the strip to the first page, so they agree on position 0 from
        // the start.
        mContentVp.setCurrentItem(0);
        tabs.getTabAt(0).select();
        // Runs after setupWithViewPager because that call rebuilds the tab list from the adapter
        // and would discard any earlier changes to the tab views.
        TabViewHelper.setupTabs(this.getContext(), tabs, this.touchListener);
    }

    // Loading more is handled by the list fragment of the current tab.
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Example: with the pager on position 2, fragments.get(2) handles the request and its
        // return value is passed back. Any other position returns false, so no load-more starts.
        // The call throws if initTabs has not filled the list.
        switch (mContentVp.getCurrentItem()) {
            case 0:
                return ((SearchGoodsListFragment)fragments.get(0)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            case 1:
                return ((SearchGoodsListFragment)fragments.get(1)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            case 2:
                return ((SearchGoodsListFragment)fragments.get(2)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            case 3:
                return ((SearchGoodsListFragment)fragments.get(3)).onBGARefreshLayoutBeginLoadingMore(refreshLayout);
            default:
                return false;
        }
    }
    // Refreshing is handled by the list fragment of the current tab.
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Same routing as load-more. For a position outside 0 to 3 nothing is started and the
        // indicator is left as it is.
        switch (mContentVp.getCurrentItem()) {
            case 0:
                ((SearchGoodsListFragment)fragments.get(0)).onBGARefreshLayoutBeginRefreshing(refreshLayout);
                break;
            case 1:
                ((SearchGoodsListFragment)fragments.get(1)).onBGARefreshLayoutBeginRefreshing(refreshLayout);
                break;
            case 2:
                ((SearchGoodsListFragment)fragments.get(2)).onBGARefreshLayoutBeginRefreshing(refreshLayout);
                break;
            case 3:
                ((SearchGoodsListFragment)fragments.get(3)).onBGARefreshLayoutBeginRefreshing(refreshLayout);
                break;
            default:
        }
    }

    @Override
    public void onResult(Object data, String event) {
    }

    @Override
    public void onResult(Object... data) {

    }
}
