/*
 * Opens a PromotionUrlInfo result with a view intent started from ActivityGoodsDetail, choosing
 * its mobile URL or its plain URL by what UrlUtils.shouldUseMobileUrl returns for the activity.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import com.cyrodor.dailynews.micro.model.PromotionUrlInfo;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;

import app.callback.DataCallback;
import app.main.core.utils.UrlUtils;

public class UrlOpenCallback implements DataCallback {
    public final ActivityGoodsDetail activity;

    public UrlOpenCallback(ActivityGoodsDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, String tag) {

        // The result must be a PromotionUrlInfo or the cast throws; the tag is not read, and the
        // varargs overload does nothing.
        PromotionUrlInfo promotionUrlInfo = (PromotionUrlInfo) data;
        String url = UrlUtils.shouldUseMobileUrl(activity) ? promotionUrlInfo.getMobile_url() : promotionUrlInfo.getUrl();

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

        // Pins the stock browser component; where it is absent, any app that views the link opens it.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        UrlUtils.unpinMissingBrowser(activity, intent);
        activity.startActivity(intent);
    }

    @Override
    public void onResult(Object... objects) {

    }
}
