/*
 * WebView that sets itself up for script-driven pages and overlays a thin horizontal ProgressBar
 * on its visible top edge. All constructors lead to the three-argument one. That constructor
 * applies the settings, adds the bar as a child, and installs its own page and chrome clients.
 * Those clients drive the bar from load progress and forward each page event to an optional
 * WebCallBack registered with setOnWebCallBack. Without a callback, events only update the bar.
 */
package com.cyrodor.dailynews.views.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class  ProgressWebView extends WebView {

    /**
     * Kept so initSettings can create the progress bar.
     */
    public Context context;
    public WebCallBack callback;

    public void setOnWebCallBack(WebCallBack callback){
        this.callback=callback;
    }

    public ProgressWebView(Context context) {
        this(context, null);
    }



    public ProgressWebView(Context context, AttributeSet attrs) {
        // Passes the web text view style attribute as the default style.
        this(context, attrs, android.R.attr.webTextViewStyle);
    }

    public ProgressWebView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initSettings creates progressBar, which both onScrollChanged and the chrome client use
        // without a null check.
        initSettings();
        setWebViewClient(new ProgressWebViewClient());
        setWebChromeClient(new ProgressChromeClient());
    }

    public void initSettings(){
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Pinch zoom plus the built-in zoom controls.
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // JavaScript and DOM storage are on so scripted pages and script bridges work.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        requestFocus();
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // Pages may read local files.
        getSettings().setAllowFileAccess(true);
        // Pages use their own viewport width, and loading starts zoomed out to fit the screen
        // width.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);//加载完成后的结果按照指定的模式显示
        // LOAD_NO_CACHE: every load goes to the network, ignoring cached copies.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setBlockNetworkImage(false);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 4 px tall, at x 0, y 0. onScrollChanged moves it through these absolute
        // coordinates.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 4, 0, 0));

        addView(progressBar);
    }

    // 设置不滚动x, y轴的距离
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar to the new scroll offset so it stays at the visible top. For example,
        // after scrolling down 300 px its y becomes 300.
        ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
        AbsoluteLayout.LayoutParams llp = (AbsoluteLayout.LayoutParams) lp;
        llp.x = l;
        llp.y = t;
        progressBar.setLayoutParams(llp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public ProgressBar progressBar;

    public class ProgressChromeClient extends WebChromeClient {
        // 当前进度的回调
        @Override public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it at that progress, against the bar's
            // default maximum of 100.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            if(callback!=null){
                callback.onProgress(view,newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(callback!=null){
                callback.onTitleReceived(title);
            }
            Log.e("onReceivedTitle", title+"");
        }
    }

    public class ProgressWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String str) {

            // Every navigation loads inside this view and is reported. Returning true stops the
            // system from handling the URL elsewhere.
            view.loadUrl(str);
            if(callback!=null){
                callback.onUrlOverride(view,str);
            }
            return true;
        }

        //开始加载页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(callback!=null){
                // Both start callbacks fire, the one-argument form first.
                callback.onStartLoading(url);
                callback.onPageStarted2(view,url,favicon);
            }

        }

        //页面已经加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(callback!=null){
                callback.onPageFinished2(view,url);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors are only forwarded. The page itself is left as the WebView shows it.
            if(callback!=null){
                callback.onReceivedError2(view, errorCode, description, failingUrl);
            }
        }

    }


    /**
     * Receives page events from this view. Implementers must provide all seven methods, and each
     * is called only while a callback is set.
     */
    public interface WebCallBack{
         void onTitleReceived(String title);
         void onPageFinished2(WebView view, String url);
         void onStartLoading(String url);
         void onPageStarted2(WebView view, String url, Bitmap favicon);
         void onUrlOverride(WebView view, String str);
         void onProgress(WebView view, int newProgress);
         void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);
    }
}
