/*
 * Stores a detail result, cast to GoodDetailBean, in the activity's goodsDetail and then calls
 * ActivityGoodsDetail.bindDetail; the tag and the varargs overload are ignored.
 */
package app.listener;

import com.cyrodor.dailynews.micro.model.GoodDetailBean;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;

import app.callback.DataCallback;

public class DetailDataCallback implements DataCallback {
    public final ActivityGoodsDetail activity;

    public DetailDataCallback(ActivityGoodsDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, String tag) {
        ActivityGoodsDetail activity = this.activity;
        // A result of any other type throws ClassCastException here, before anything is bound.
        activity.goodsDetail = (GoodDetailBean) data;
        ActivityGoodsDetail.bindDetail(activity);
    }

    @Override
    public void onResult(Object... objects) {

    }

}
