/*
 * Runnable that dims the reading window from its current alpha down to 0.4 in steps of 0.01 every
 * 8 ms, handing each new value to the fragment's alpha handler so the window change happens on
 * that handler's thread.
 */
package app.mine.handlers;

import android.os.Message;

import com.cyrodor.dailynews.mine.view.ReadingFragment;

public class BrightnessFadeTask implements Runnable {
    public final ReadingFragment fragment;

    public BrightnessFadeTask(ReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Steps the window alpha down to 0.4, posting each step to the fragment's handler
        while (ReadingFragment.getWindowAlpha(fragment) > 0.4f) {
            try {
                // From alpha 1.0 this loops about 60 times, roughly half a second; an interrupt is
                // logged and the fade carries on.
                Thread.sleep(8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ReadingFragment.setWindowAlpha(fragment, ReadingFragment.getWindowAlpha(fragment) - 0.01f);
            Message message = ReadingFragment.getAlphaHandler(fragment).obtainMessage();
            message.obj = ReadingFragment.getWindowAlpha(fragment);
            ReadingFragment.getAlphaHandler(fragment).sendMessage(message);
        }
    }
}
