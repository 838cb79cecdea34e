/*
 * Binds the three views CycleViewPager needs from an inflated layout and clears them again on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.cyrodor.dailynews.views.bannerview.lib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;

public class CycleViewPager_ViewBinding<T extends CycleViewPager> implements Unbinder {
  public T target;

  public CycleViewPager_ViewBinding(T target, View source) {
    this.target = target;

    // The field names passed here appear in the exception message when a lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BaseViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_viewpager_indicator, "field 'indicatorLayout'", LinearLayout.class);
    target.viewPagerFragmentLayout = Utils.findRequiredViewAsType(source, R.id.layout_viewager_content, "field 'viewPagerFragmentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicatorLayout = null;
    target.viewPagerFragmentLayout = null;

    this.target = null;
  }
}
