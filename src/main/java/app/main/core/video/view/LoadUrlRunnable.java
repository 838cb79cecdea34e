/*
 * When run, loads the stored URL into VideoFragment's web view after trimming surrounding
 * whitespace; url must be non-null.
 */
package app.main.core.video.view;

import com.cyrodor.dailynews.video.view.VideoFragment;

public class LoadUrlRunnable implements Runnable {
    public final VideoFragment fragment;
    public final String url;

    public LoadUrlRunnable(VideoFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        fragment.webView.loadUrl(url.trim());
    }
}
