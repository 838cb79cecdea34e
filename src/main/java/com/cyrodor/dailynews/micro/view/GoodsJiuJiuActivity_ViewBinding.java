/*
 * Binds GoodsJiuJiuActivity's refresh layout and recycler view fields to the views with ids
 * refresh_layout and rv_news in the source view, and throws if either is absent. unbind nulls both
 * fields and then the stored target, so a second call throws IllegalStateException.
 */
package com.cyrodor.dailynews.micro.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.cyrodor.dailynews.R;

public class GoodsJiuJiuActivity_ViewBinding<T extends GoodsJiuJiuActivity> implements Unbinder {
  public T target;

  public GoodsJiuJiuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRvNews = null;

    this.target = null;
  }
}
