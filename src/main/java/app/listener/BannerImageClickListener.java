/*
 * Opens TransAvtivity when a banner image is clicked, passing the detail's gallery URLs as
 * extra_photos and the clicked position as extra_current_item.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.utils.TransAvtivity;
import com.cyrodor.dailynews.views.bannerview.lib.CycleViewPager;

import app.news.core.view.banner.model.BannerItem;

public class BannerImageClickListener implements CycleViewPager.OnItemClickListener {
    public final ActivityGoodsDetail activity;

    public BannerImageClickListener(ActivityGoodsDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BannerItem item, int position, View imageView) {

        // A click does anything only while the activity's banner pager reports looping; otherwise
        // it is ignored.
        if (ActivityGoodsDetail.getBannerPager(activity).isLooping()) {
            Intent intent = new Intent(activity, TransAvtivity.class);
            intent.putExtra("extra_photos", activity.goodsDetail.getGoods_gallery_urls());
            intent.putExtra("extra_current_item", position);
            activity.startActivity(intent);
        }

    }
}
