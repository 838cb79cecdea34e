/*
 * On a click, logs the view id and opens TransAvtivity with the detail's gallery URLs as
 * extra_photos and the clicked view's id as extra_current_item.
 */
package app.listener;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.utils.TransAvtivity;

public class DetailViewClickListener implements View.OnClickListener {
    public final ActivityGoodsDetail activity;

    public DetailViewClickListener(ActivityGoodsDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("View:", "" + v.getId());
        Intent intent = new Intent(activity, TransAvtivity.class);
        // goodsDetail must already be set, as DetailDataCallback does, or this throws a
        // NullPointerException.
        intent.putExtra("extra_photos", activity.goodsDetail.getGoods_gallery_urls());
        intent.putExtra("extra_current_item", v.getId());
        activity.startActivity(intent);
    }
}
