/*
 * Fills MicroFragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each required view by id and writes it into the target's public fields. The two image
 * views also get click listeners built from this binding and the target, and those views are kept
 * so unbind can detach the listeners. unbind nulls every field and can succeed only once.
 */
package com.cyrodor.dailynews.micro.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.NavigationView;

import app.listener.MicroFragmentClickListener;
import app.listener.MicroFragmentSecondaryClickListener;

public class MicroFragment_ViewBinding<T extends MicroFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second call.
     */
    public T target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View lotteryGenView;

    public View image2View;

    public MicroFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.recommend_view = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommend_view'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mContentVp'", ViewPager.class);
        // Looked up as a plain View and cast separately, because the same view is needed both as
        // the ImageView field and as the holder of the click listener.
        view = Utils.findRequiredView(source, R.id.lottery_url_gen, "field 'lottery_gen' and method 'onClick'");
        target.lottery_gen = Utils.castView(view, R.id.lottery_url_gen, "field 'lottery_gen'", ImageView.class);
        lotteryGenView = view;
        view.setOnClickListener(new MicroFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
        target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
        image2View = view;
        view.setOnClickListener(new MicroFragmentSecondaryClickListener(this, target));
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
        target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.recommend_view = null;
        target.tabs = null;
        target.mContentVp = null;
        target.lottery_gen = null;
        target.image2 = null;
        target.mBanner = null;
        target.navigation_id = null;

        // Removing the listeners means the views no longer hold listener objects built from this
        // binding and the target.
        lotteryGenView.setOnClickListener(null);
        lotteryGenView = null;
        image2View.setOnClickListener(null);
        image2View = null;

        this.target = null;
    }
}
