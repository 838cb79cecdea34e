/*
 * Listens to VideoFragment's web view, and only two events act: a load error shows the error
 * container, and a finished page shows or hides the back button by history.
 */
package app.main.core.video.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.cyrodor.dailynews.video.view.VideoFragment;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

/**
 * 视频页网页回调：出错显示错误容器，页面加载完后有历史才显示返回按钮。
 */
public class WebCallBackListener implements ProgressWebView.WebCallBack {
    public final VideoFragment fragment;

    public WebCallBackListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        // Runs after every page, so the button shows after leaving the first page and hides again
        // once back at the start of history.
        fragment.back.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStartLoading(String url) {
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onUrlOverride(WebView view, String str) {
    }

    @Override
    public void onProgress(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        // This listener never hides the container; RetryClickListener does that.
        fragment.container.setVisibility(View.VISIBLE);
    }
}
