/*
 * On a banner click, opens a link for that position with a view intent, taking the URL from
 * goodsBannerInfos or, when that entry's URL is empty, from promotionUrls at the same index.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyrodor.dailynews.micro.view.MicroFragment;
import app.main.core.utils.UrlUtils;

public class BannerItemClickListener implements BGABanner.Delegate {

    public final MicroFragment fragment;

    public BannerItemClickListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        String url = "";
        if (!fragment.goodsBannerInfos.get(position).getUrl().equals("")) {
            url = fragment.goodsBannerInfos.get(position).getUrl();
        } else {
            // This fallback needs promotionUrls to hold an entry at the clicked position.
            url = "" + fragment.promotionUrls.get(position).getUrl();
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

        // Pins the same stock browser component as the other URL callbacks, then passes the intent
        // through UrlUtils.unpinMissingBrowser before the fragment starts it.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        UrlUtils.unpinMissingBrowser(fragment.getActivity(), intent);
        fragment.startActivity(intent);
    }
}
