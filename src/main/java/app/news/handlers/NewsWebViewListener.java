/*
 * Web view callbacks for the news detail screen. Two of them do something: URL override and page
 * start each write a fixed log line, and neither puts the URL or favicon into it. The title,
 * progress, start, finish and error callbacks have empty bodies.
 */
package app.news.handlers;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import com.cyrodor.dailynews.news.view.NewsDetailActivity;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

public class NewsWebViewListener implements ProgressWebView.WebCallBack {
    public final NewsDetailActivity activity;

    public NewsWebViewListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public void onUrlOverride(WebView view, String url) {
        Log.e("shouldOverrideUr","url！");
        activity.webView.canGoBack();
    }
    @Override
    public void onProgress(WebView view, int progress) {
    }

    @Override
    public void onStartLoading(String url) {
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        Log.e("onPageStarted","url！");
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
    }
}
