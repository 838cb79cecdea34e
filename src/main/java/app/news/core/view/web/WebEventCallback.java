/*
 * Reacts to web view events for the H5 activity. On every URL override it adds or removes the
 * jsUserinfo bridge by comparing hosts with activity.pageUrl. It also drives the process1 loading
 * indicator from progress and error events. The title, start and page-finished callbacks do
 * nothing.
 */
package app.news.core.view.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

/**
 * H5 页网页回调：加载中显示加载动画，加载完或出错时隐藏。
 */
public class WebEventCallback implements ProgressWebView.WebCallBack {
    public final H5PublicActivity activity;

    public WebEventCallback(H5PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
    }

    @Override
    public void onStartLoading(String url) {
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
    }

    /**
     * The "jsUserinfo" bridge stays with the host of the page the activity opened; a link to
     * another host loads without it.
     */
    @Override
    public void onUrlOverride(WebView view, String str) {
        String host = Uri.parse(activity.pageUrl).getHost();
        if (host != null && host.equals(Uri.parse(str).getHost())) {
            view.addJavascriptInterface(new JsUserInfoBridge(), "jsUserinfo");
        } else {
            view.removeJavascriptInterface("jsUserinfo");
        }
    }

    @Override
    public void onProgress(WebView view, int newProgress) {
        // Progress runs from 0 to 100, and the indicator shows for any value below 100: 80 keeps
        // it visible, 100 hides it.
        activity.process1.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        // An error hides the indicator too, so a failed load does not leave it showing.
        activity.process1.setVisibility(View.GONE);
    }
}
