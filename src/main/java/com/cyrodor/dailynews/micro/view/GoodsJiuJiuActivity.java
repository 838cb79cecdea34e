/*
 * Screen that lists recommended goods in a single-column grid and pages them through GoodsApi. A
 * pull-to-refresh or the initial loadData requests from offset 0 with the flag "0", while c()
 * requests from the current list size with "1". Both results come back to onResult(Object,
 * String), which either replaces or extends goodsList and notifies the adapter. onResult uses the
 * refresh layout wired in initView and the adapter built in initData, so both must have run first.
 */
package com.cyrodor.dailynews.micro.view;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;

import f.d.a.a.a.f_2;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.callback.DataCallback;
import app.adapter.goods.GoodsListAdapter;
import app.goods.api.GoodsApi;
import app.listener.GoodsGridItemClickListener;
import app.listener.RefreshHandlerCallback;
import app.news.main.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsJiuJiuActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, f_2.c_2, DataCallback, View.OnClickListener {
    @BindView(R.id.refresh_layout)
    public BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    public PowerfulRecyclerView mRvNews;
    public f_2 adapter;
    /**
     * Start index of the next request, recomputed from goodsList.size() before each further page
     * and reset to 0 on refresh.
     */
    public int offset = 0;
    public int pageSize = 30;
    /**
     * onResult changes this list in place rather than reassigning it, then notifies the adapter
     * that was built over it.
     */
    public List<TopGoodsBean> goodsList = new ArrayList<>();
    public String category;
    public Handler handler = new Handler(new RefreshHandlerCallback(this));

    @Override
    public void onResult(Object o, String isRefresh) {

        // o is cast to a list of goods; isRefresh carries back the flag that was passed to
        // fetchRecommendGoods.
        List<TopGoodsBean> goods = (List<TopGoodsBean>) o;
        // "0" marks a refresh, anything else a further page
        if (isRefresh.equals("0")) {
            // Refresh path: 30 old items are replaced by the new page and the refresh animation
            // stops. On the other path, a page of 30 is appended to 30, giving 60.
            goodsList.clear();
            goodsList.addAll(List.class.cast(o));
            mRefreshLayout.endRefreshing();
        } else {
            goodsList.addAll(goods);
            adapter.r();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_jiu_jiu;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void c() {
        // The next page starts after what is already shown. With 60 goods loaded, the request asks
        // for offset 60 and count 30, flagged "1" so that onResult appends.
        offset = goodsList.size();
        GoodsApi.getInstance().fetchRecommendGoods(this, String.valueOf(offset), "" + pageSize, this, "1");
        Log.e("offset", "" + offset);
    }

    @Override
    public void initData() {

        // goodsList itself is handed to the adapter, which is why onResult edits that list rather
        // than building a new one.
        adapter = new GoodsListAdapter(category, 300, goodsList);
        mRvNews.setAdapter(adapter);
        adapter.a(new GoodsGridItemClickListener(this));
        adapter.b(true);
        adapter.a(this, mRvNews);

    }

    @Override
    public void initView() {

        initNavigation(R.id.navigation_id);
        mRefreshLayout.setDelegate(this);
        // A one-column grid lays the items out as a vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(ResourceHelper.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(ResourceHelper.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(ResourceHelper.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The layout watches mRvNews for load-more; onBGARefreshLayoutBeginLoadingMore returns
        // false, so the layout's own loading-more state is not entered.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    @Override
    public void onResult(Object... results) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at offset 0 and passes "0", so the result replaces the list.
        offset = 0;
        GoodsApi.getInstance().fetchRecommendGoods(this, String.valueOf(offset), "" + pageSize, this, "0");
        Log.e("offset", "" + offset);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();
        Log.e("offset", "" + offset);
        // The initial load uses the current offset, which is 0 unless changed, and the refresh
        // flag "0".
        GoodsApi.getInstance().fetchRecommendGoods(this, String.valueOf(offset), "" + pageSize, this, "0");
    }
}
