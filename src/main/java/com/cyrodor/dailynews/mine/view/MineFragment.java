/*
 * Shows a book list in a one-column pull-to-refresh grid. onSearch configures the refresh header
 * and onMenu builds a BookListAdapter over the books list. loadData and a pull-down refresh both
 * fetch the same JSON text through TextFileLoader, with this fragment as the callback. Each result
 * is passed to a MessageSendTask run by TaskRunner, and finishRefreshDelayed ends the refresh
 * later through a RefreshTask.
 */
package com.cyrodor.dailynews.mine.view;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.base.NavigationView;
import com.cyrodor.dailynews.mine.model.Book;

import app.lib.recycler.adapter.base.RecyclerListAdapter;
import app.callback.DataCallback;
import app.book.adapter.BookListAdapter;
import app.book.loader.TextFileLoader;
import app.mine.handlers.BookListHandler;
import app.mine.handlers.MessageSendTask;
import app.mine.handlers.ReadingItemClickListener;
import app.mine.handlers.RefreshTask;
import app.main.core.task.AppUtils;
import app.main.core.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 **/

public class MineFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, RecyclerListAdapter.LoadMoreListener, DataCallback, View.OnClickListener {

    /**
     * Assigned by MineFragment_ViewBinding when the view is bound and set to null again on unbind,
     * so they are only usable in between.
     */
    @BindView(com.cyrodor.dailynews.R.id.refresh_layout)
    public BGARefreshLayout mRefreshLayout;
    @BindView(com.cyrodor.dailynews.R.id.navigation_view)
    public NavigationView navigation_view;
    @BindView(com.cyrodor.dailynews.R.id.rv_news)
    public PowerfulRecyclerView mRvNews;
    public RecyclerListAdapter adapter;
    public String category;
    /**
     * Starts empty and is handed to the adapter in onMenu.
     */
    public List<Book> books = new ArrayList<>();
    /**
     * The Handler is tied to the looper of the thread that creates the fragment; BookListHandler
     * receives this fragment.
     */
    public Handler handler = new Handler(new BookListHandler(this));


    @Override
    public int getCurrentIndex() {
        return com.cyrodor.dailynews.R.layout.fragment_mine;
    }




    @Override
    public void onInitData() {
        super.onInitData();


    }


    @Override
    public void onSearch() {
        navigation_view.setLeftBtnHidden(true);
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The false argument turns off the header's load-more view, matching
        // onBGARefreshLayoutBeginLoadingMore, which always returns false.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder accountViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getContext(), false);
        accountViewHolder.setRefreshViewBackgroundColorRes(com.cyrodor.dailynews.R.color.color_F3F5F4);
        accountViewHolder.setPullDownRefreshText(AppUtils.getString(com.cyrodor.dailynews.R.string.refresh_pull_down_text));
        accountViewHolder.setReleaseRefreshText(AppUtils.getString(com.cyrodor.dailynews.R.string.refresh_release_text));
        accountViewHolder.setRefreshingText(AppUtils.getString(com.cyrodor.dailynews.R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(accountViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    public void onMenu() {
        adapter = new BookListAdapter(category, books);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReadingItemClickListener(this));
        adapter.setLoadMoreEnabled(true);
        adapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void loadData() {
        // Pull-down refresh fetches the same address, so both paths end in onResult(Object,
        // String).
        TextFileLoader.getInstance().loadText("http://books.example/json/bookinfo.json", this);

    }


    @Override
    public void onResult(Object result, String flag) {
        // The result is wrapped in a task and run through TaskRunner instead of being processed
        // inside the loader callback; the flag is ignored.
        TaskRunner.execute(new MessageSendTask(this, result));

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        TextFileLoader.getInstance().loadText("http://books.example/json/bookinfo.json", this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells BGARefreshLayout that no load-more was started.
        return false;
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }

    @Override
    public void onResult(Object... obj) {

    }

    @Override
    public void finishRefreshDelayed() {
        // RefreshTask is posted to run 2000 ms after this call.
        AppUtils.postDelayed(new RefreshTask(this), 2000);
    }


}
