/*
 * Runnable that loads a whitespace-trimmed URL into the detail activity's web view, like
 * UrlLoadRunnable but without the log line.
 */
package app.news.handlers;

import com.cyrodor.dailynews.news.view.NewsDetailActivity;

public class UrlLoadTask implements Runnable {
    public final NewsDetailActivity activity;
    public final String url;

    public UrlLoadTask(NewsDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(url.trim());
    }
}
