/*
 * Runnable that logs a URL and loads it, trimmed of surrounding whitespace, into the news list
 * fragment's web view, for posting to that view's thread.
 */
package app.news.handlers;

import android.util.Log;

import com.cyrodor.dailynews.news.view.NewsListFragment;

public class UrlLoadRunnable implements Runnable {
    public final NewsListFragment fragment;
    public final String url;

    public UrlLoadRunnable(NewsListFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        Log.e("---url---",""+url);
        fragment.webView.loadUrl(url.trim());
    }
}
