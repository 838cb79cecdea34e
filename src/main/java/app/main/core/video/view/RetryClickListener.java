/*
 * Reloads VideoFragment's web view and hides its error container.
 */
package app.main.core.video.view;

import android.view.View;

import com.cyrodor.dailynews.video.view.VideoFragment;

/**
 * 错误页的重试：重新加载并隐藏错误容器。
 */
public class RetryClickListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public RetryClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.webView.reload();
        // The container is hidden at once, before the reload finishes; a new error shows it again
        // through WebCallBackListener.
        fragment.container.setVisibility(View.GONE);
    }
}
