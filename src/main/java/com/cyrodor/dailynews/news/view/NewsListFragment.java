/*
 * Shows one news channel in a ProgressWebView: onSearch takes the channel code from the fragment
 * arguments, loadData maps it to a url through ChannelUrls and passes it to a TaskRunner runnable
 * via loadUrl, and onMenu attaches the web callback and the retry button listener, both given this
 * fragment.
 */
package com.cyrodor.dailynews.news.view;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

import app.api.ChannelUrls;
import app.news.handlers.NewsListWebViewListener;
import app.news.handlers.ReloadClickListener;
import app.news.handlers.UrlLoadRunnable;
import app.tasks.TaskRunner;

public class NewsListFragment extends BaseFragment {
    @BindView(R.id.web)
    public ProgressWebView webView;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.online_error_btn_retry)
    public RelativeLayout online_error_btn_retry;
    public String channelCode;
    public String url = "";
    public boolean needsReload = false;


    @Override
    public int getCurrentIndex() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void onMenu() {
        webView.setOnWebCallBack(new NewsListWebViewListener(this));
        online_error_btn_retry.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    public void loadData() {
        // channelCode is assigned only in onSearch, so that must have run before this for the
        // right channel url to be looked up.
        Log.e("initData---", channelCode);
        url = ChannelUrls.getChannelUrl(getContext(), channelCode);
        if (url != null) {
            if (!url.contains("http") && !url.contains("https")) {
                url = "http://" + url;
            }
            loadUrl(url);
        }

    }

    @Override
    public void onSearch() {
        channelCode = getArguments().getString("channelCode");
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        TaskRunner.execute(new UrlLoadRunnable(this, url));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These lifecycle overrides only delegate to BaseFragment.
     */
    @Override
    public void onLazyInvisible() {
        super.onLazyInvisible();
    }

    @Override
    public void onLazyVisible() {
        super.onLazyVisible();
    }

}
