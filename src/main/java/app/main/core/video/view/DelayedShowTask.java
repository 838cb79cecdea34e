/*
 * When the timer fires, posts to the main thread the destruction of the fragment's web view, if
 * that view is not null.
 */
package app.main.core.video.view;

import com.cyrodor.dailynews.video.view.VideoFragment;

import app.tasks.TaskRunner;

import java.util.TimerTask;

/**
 * 缩放控件超时后销毁网页（Timer 线程上运行，所以转到主线程）。
 */
public class DelayedShowTask extends TimerTask {
    public final VideoFragment fragment;

    public DelayedShowTask(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TaskRunner.post(() -> {
            // The field is read inside the posted runnable, so the check applies to the view
            // present when the runnable runs; WebView calls belong on the UI thread.
            if (fragment.webView != null) {
                fragment.webView.destroy();
            }
        });
    }
}
