/*
 * When fired, stops its own Timer, then posts destruction of the fragment's web view through
 * TaskRunner.
 */
package app.main.core.video.view;

import com.cyrodor.dailynews.video.view.VideoFragment;

import app.tasks.TaskRunner;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 缩放控件超时后销毁网页（Timer 线程上运行，所以转到主线程），并结束这个一次性的 Timer。
 */
public class DelayedShowTask extends TimerTask {
    public final VideoFragment fragment;
    public final Timer timer;

    public DelayedShowTask(VideoFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Cancelling drops any other tasks on this Timer; this run still finishes.
        timer.cancel();
        TaskRunner.post(() -> {
            // Checked when the posted code runs, so a webView nulled meanwhile is skipped.
            if (fragment.webView != null) {
                fragment.webView.destroy();
            }
        });
    }
}
