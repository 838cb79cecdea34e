/*
 * Click listener that reloads the list web view and hides the container that
 * NewsListWebViewListener shows on a load error.
 */
package app.news.handlers;

import android.view.View;

import com.cyrodor.dailynews.news.view.NewsListFragment;

public class ReloadClickListener implements View.OnClickListener {
    public final NewsListFragment fragment;

    public ReloadClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.webView.reload();
        fragment.container.setVisibility(View.GONE);
    }
}
