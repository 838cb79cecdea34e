/*
 * Handler callback that applies a message's Float value as the hosting activity window's alpha,
 * the receiving end of BrightnessFadeTask's messages.
 */
package app.mine.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.cyrodor.dailynews.mine.view.ReadingFragment;

public class BrightnessHandler implements Handler.Callback {
    public final ReadingFragment fragment;

    public BrightnessHandler(ReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        // obj must be a Float; another type makes the unboxing cast throw.
        lp.alpha = (float) msg.obj;
        fragment.getActivity().getWindow().setAttributes(lp);
        return false;
    }
}
