/*
 * Runnable that wraps the given data in a message with what 0 and sends it to the fragment's
 * handler, so a worker thread can pass a result to that handler's thread.
 */
package app.mine.handlers;

import android.os.Message;

import com.cyrodor.dailynews.mine.view.MineFragment;

public class MessageSendTask implements Runnable {
    public final MineFragment fragment;
    public final Object data;

    public MessageSendTask(MineFragment fragment, Object data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.obj = data;
        message.what = 0;
        fragment.handler.sendMessage(message);
    }
}
