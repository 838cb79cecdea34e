/*
 * Handles the back button for VideoFragment's web view.
 */
package app.main.core.video.view;

import android.view.View;

import com.cyrodor.dailynews.video.view.VideoFragment;

/**
 * 返回按钮：网页后退一步，没有历史可退时隐藏按钮。
 */
public class BackClickListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public BackClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        }
        // Checked again after goBack, so reaching the first page hides the button in the same
        // click; for example, with one entry back, one click goes back and hides it.
        if (!fragment.webView.canGoBack()) {
            fragment.back.setVisibility(View.GONE);
        }
    }
}
