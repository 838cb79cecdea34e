/*
 * Opens ActivityGoodsDetail for a tapped grid item, passing the goods_id of activity.goodsList at
 * the same position, so the position must index that list directly.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.micro.view.GoodsJiuJiuActivity;

import f.d.a.a.a.f_2;

public class GoodsGridItemClickListener implements f_2.a_2 {
    public final GoodsJiuJiuActivity activity;

    public GoodsGridItemClickListener(GoodsJiuJiuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 adapter, View view, int position) {
        Intent intent = new Intent(activity, ActivityGoodsDetail.class);
        // setFlags sets exactly FLAG_ACTIVITY_CLEAR_TASK and replaces any other flags on the
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("goods_id", activity.goodsList.get(position).getGoods_id());
        activity.startActivity(intent);
    }
}
