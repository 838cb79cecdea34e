package app.news.core.view.web;

import android.os.Handler;
import android.os.Looper;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

/**
 * TaskRunner 在后台线程执行本任务，所以网页加载自己转到主线程。
 */
public class LoadUrlTask implements Runnable {
    public final H5PublicActivity activity;
    public final String url;

    public LoadUrlTask(H5PublicActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> activity.webView.loadUrl(url.trim()));
    }
}
