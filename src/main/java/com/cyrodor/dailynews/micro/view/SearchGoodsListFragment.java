/*
 * One page of goods search results in a single-column grid. MicroFragment creates one per sort tab
 * and passes refresh and load-more on to it. Its arguments supply channelCode and channelType, and
 * each request to GoodsApi.searchGoods asks for pageIndex with a page size of "10". Replies reach
 * onResult, which hands them to SearchGoodsUpdateTask through TaskRunner.
 */
package com.cyrodor.dailynews.micro.view;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;

import app.callback.DataCallback;
import app.adapter.goods.GoodsListAdapter;
import app.goods.api.GoodsApi;
import app.listener.SearchGoodsItemClickListener;
import app.listener.SearchGoodsUpdateTask;
import app.daily.main.util.TaskRunner;

import java.util.ArrayList;

public class SearchGoodsListFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate, DataCallback{

    @BindView(R.id.m_RvNews)
    public PowerfulRecyclerView mRvNews;

    public String channelType;
    public String channelCode;
    public GoodsListAdapter adapter;
    /**
     * Given to GoodsListAdapter in initViews and returned by the static getGoods.
     */
    public ArrayList<TopGoodsBean> goods = new ArrayList<>();
    /**
     * Starts at 1 and is sent as text. Refresh resets it to 1, and each load-more adds one before
     * sending, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods_list;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        // A span count of 1 gives a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        // If this runs before initListeners reads the arguments, channelCode is still null when it
        // reaches the adapter.
        adapter = new GoodsListAdapter(channelCode,300,goods);
        mRvNews.setAdapter(adapter);
        adapter.a(new SearchGoodsItemClickListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The arguments come from MicroFragment.initTabs. A fragment created without setArguments
        // would fail here.
        this.channelCode = this.getArguments().getString("channelCode");
        this.channelType = this.getArguments().getString("channelType");

        // The first page is requested only when an adapter already exists, so this sends nothing
        // until initViews has run.
        if (null!=this.adapter && adapter.d().size()==0){
            GoodsApi.getInstance().searchGoods(this.getContext(),"",pageIndex+"" ,"10",
                    this.channelType, this,"0");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
            // The last argument is "0" here and "1" in load-more. onResult passes whatever event
            // string it receives on to SearchGoodsUpdateTask.
            pageIndex = 1;
            GoodsApi.getInstance().searchGoods(this.getContext(),"",pageIndex+"" ,"10",
                    this.channelType, this,"0");

    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        if (null!= this.adapter) {
            // The page number rises before the request is sent and is not rolled back if the
            // request fails. The method returns true even when there is no adapter.
            pageIndex++;
            GoodsApi.getInstance().searchGoods(this.getContext(),"",pageIndex+"" ,"10",
                this.channelType, this,"1");
        }
        return true;
    }


    @Override
    public void onResult(Object data, String event) {
       // Null data is dropped. An exception raised while scheduling the task is printed and
       // swallowed.
       if( null!=data )
        try {
            TaskRunner.execute(new SearchGoodsUpdateTask(this, event, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(Object... data) {

    }


    public static ArrayList getGoods(SearchGoodsListFragment fragment) {
        return fragment.goods;
    }
}
