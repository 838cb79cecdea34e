/*
 * Shows one news page in a ProgressWebView: initData reads the url extra, adds an http scheme when
 * it is missing, turns on hardware acceleration and hands the url to a TaskRunner task through
 * loadUrl, which is also marked as callable from JavaScript. The web view's listener receives this
 * activity, and onPause and onResume pause and resume the web view in pairs through the
 * pausedWebView flag.
 */
package com.cyrodor.dailynews.news.view;

import android.os.Build;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.base.NavigationView;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

import app.news.handlers.NewsWebViewListener;
import app.news.handlers.UrlLoadTask;
import app.tasks.TaskRunner;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.web)
    public ProgressWebView webView;
    public String url = "";
    @BindView(R.id.navigation_id)
    public NavigationView navigationview;

    public int getSdkVersion() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK is a string; if it does not parse, 0 is returned, which keeps the
            // acceleration flag below off.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
            e.printStackTrace();
        }
        return sdkVersion;
    }

    public final void enableHardwareAcceleration() {
        if (getSdkVersion() >= 14) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    public void initView() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initListeners() {
        webView.setOnWebCallBack(new NewsWebViewListener(this));
    }

    /**
     * Set only after a successful reflective pause, so onResume resumes only a web view that was
     * actually paused.
     */
    public boolean pausedWebView = false;

    @Override
    public void initData() {
        setupNavigation(R.id.navigation_id);
        navigationview.setLeftBtnHidden(false);
        // A missing extra leaves url null, and then nothing is loaded.
        url = getIntent().getStringExtra("url");
        enableHardwareAcceleration();
        if (url != null) {
            if (!url.contains("http") && !url.contains("https")) {
                url = "http://" + url;
            }
            loadUrl(url);
        }

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void closePage() {
        finish();
    }


    @JavascriptInterface
    public void loadUrl(String url) {
        TaskRunner.execute(new UrlLoadTask(this, url));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                // Pause the web view through reflection
                webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
                pausedWebView = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pausedWebView) {
                if (webView != null) {
                    webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
                }

                // Cleared even when webView is null, but not when the reflective call throws, so a
                // failed resume is tried again on the next onResume.
                pausedWebView = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
