/*
 * Debounced click listener for ActivityGoodsDetail: the base class filters repeated clicks, and
 * each accepted click is passed with its view to the activity's onClick. The binding is stored,
 * but doClick uses only the activity.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail_ViewBinding;

public class GoodsDetailPrimaryClickListener extends DebouncingOnClickListener {
    public final ActivityGoodsDetail_ViewBinding binding;
    public final ActivityGoodsDetail activity;

    public GoodsDetailPrimaryClickListener(ActivityGoodsDetail_ViewBinding binding, ActivityGoodsDetail activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
