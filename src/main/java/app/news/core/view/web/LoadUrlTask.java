/*
 * Loads a trimmed URL into the activity's web view. The load is posted to the main thread, so
 * run() may be called from any thread.
 */
package app.news.core.view.web;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

import app.tasks.TaskRunner;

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
        TaskRunner.post(() -> activity.webView.loadUrl(url.trim()));
    }
}
