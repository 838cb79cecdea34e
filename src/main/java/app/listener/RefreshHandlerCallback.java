/*
 * Calls endRefreshing on the activity's refresh layout for every message, whatever it contains.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyrodor.dailynews.micro.view.GoodsJiuJiuActivity;

public class RefreshHandlerCallback implements Handler.Callback {
    public final GoodsJiuJiuActivity activity;

    public RefreshHandlerCallback(GoodsJiuJiuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.mRefreshLayout.endRefreshing();
        // Returning false lets the Handler run its own handleMessage as well.
        return false;
    }
}
