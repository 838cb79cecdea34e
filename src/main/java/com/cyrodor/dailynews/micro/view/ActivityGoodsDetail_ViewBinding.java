/*
 * Connects an ActivityGoodsDetail instance to its layout. The constructor looks up each required
 * child of the source view by id and stores it in the matching field of the target. It also
 * attaches click listeners to the back view and both promotion buttons. The binding keeps those
 * three clickable views and the target so that unbind can later null every target field, detach
 * the three listeners and drop its own references. unbind must run after the constructor and at
 * most once.
 */
package com.cyrodor.dailynews.micro.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.views.PriceView;

import app.listener.GoodsDetailPrimaryClickListener;
import app.listener.GoodsDetailSecondaryClickListener;
import app.listener.GoodsDetailTertiaryClickListener;

public class ActivityGoodsDetail_ViewBinding<T extends ActivityGoodsDetail> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public T target;

  public View backView;

  public View promotionBtn2View;

  public View promotionBtnView;

  public ActivityGoodsDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message, naming both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener is given this binding and the target, so the clicked view holds references to
    // both until unbind removes the listener.
    view.setOnClickListener(new GoodsDetailPrimaryClickListener(this, target));
    target.afterprice = Utils.findRequiredViewAsType(source, R.id.afterprice, "field 'afterprice'", PriceView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", PriceView.class);
    target.sales_tip = Utils.findRequiredViewAsType(source, R.id.sales_tip, "field 'sales_tip'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_desc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goods_desc'", TextView.class);
    target.tv_coupon_remain_quantity = Utils.findRequiredViewAsType(source, R.id.coupon_remain_quantity, "field 'tv_coupon_remain_quantity'", TextView.class);
    target.starttime_endtime = Utils.findRequiredViewAsType(source, R.id.starttime_endtime, "field 'starttime_endtime'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_coupon_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tv_coupon_discount'", TextView.class);
    // Same pattern as back: the raw view is kept in promotionBtn2View so that unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.promotion_btn2, "field 'tv_promotion_btn2' and method 'onClick'");
    target.tv_promotion_btn2 = Utils.castView(view, R.id.promotion_btn2, "field 'tv_promotion_btn2'", TextView.class);
    promotionBtn2View = view;
    view.setOnClickListener(new GoodsDetailSecondaryClickListener(this, target));
    target.image_list = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'image_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promotion_btn, "field 'promotion_btn' and method 'onClick'");
    target.promotion_btn = Utils.castView(view, R.id.promotion_btn, "field 'promotion_btn'", Button.class);
    promotionBtnView = view;
    view.setOnClickListener(new GoodsDetailTertiaryClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the field and listener clearing below assumes the
    // references are still present.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.afterprice = null;
    target.oldprice = null;
    target.sales_tip = null;
    target.goods_name = null;
    target.goods_desc = null;
    target.tv_coupon_remain_quantity = null;
    target.starttime_endtime = null;
    target.tv_coupon_count = null;
    target.tv_coupon_discount = null;
    target.tv_promotion_btn2 = null;
    target.image_list = null;
    target.promotion_btn = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // objects that were built with this binding and the target.
    backView.setOnClickListener(null);
    backView = null;
    promotionBtn2View.setOnClickListener(null);
    promotionBtn2View = null;
    promotionBtnView.setOnClickListener(null);
    promotionBtnView = null;

    // Clearing target last makes any repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
