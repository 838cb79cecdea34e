/*
 * When run, posts a PriceRefreshTask through runOnUiThread, so the price views are set on the UI
 * thread whatever thread runs this.
 */
package app.listener;

import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;

public class DetailUiRunner implements Runnable {
    public final ActivityGoodsDetail activity;

    public DetailUiRunner(ActivityGoodsDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PriceRefreshTask(this));
    }

}
