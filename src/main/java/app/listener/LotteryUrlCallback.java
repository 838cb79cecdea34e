/*
 * Takes a GoodsLotteryUrl result, stores it and its first entry's mobile URL on the activity, and
 * opens that URL with a view intent started from the activity.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.cyrodor.dailynews.micro.model.GoodsLotteryUrl;
import com.cyrodor.dailynews.micro.view.LotteryUrlGenActivity;

import app.callback.DataCallback;
import app.main.core.utils.UrlUtils;

public class LotteryUrlCallback implements DataCallback {
    public final LotteryUrlGenActivity activity;

    public LotteryUrlCallback(LotteryUrlGenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, String tag) {
        activity.lotteryUrl = (GoodsLotteryUrl) data;
        // Only the first url_list entry is used; an empty list throws IndexOutOfBoundsException
        // before any intent is built.
        activity.mobileUrl = activity.lotteryUrl.getUrl_list().get(0).getMobile_url();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.mobileUrl));

        // Pins the stock browser component; where it is absent, any app that views the link opens it.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        UrlUtils.unpinMissingBrowser(activity, intent);
        activity.startActivity(intent);
    }

    @Override
    public void onResult(Object... objects) {

    }

}
