/*
 * Binds MineFragment's three views from a source view into its public fields and clears them on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.cyrodor.dailynews.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.NavigationView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    public T target;


    public MineFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or has
        // another view type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.navigation_view = Utils.findRequiredViewAsType(
                source, R.id.navigation_view, "field 'navigation_view'", NavigationView.class);
        target.mRvNews = Utils.findRequiredViewAsType(
                source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.navigation_view = null;
        target.mRvNews = null;

        // Dropping the target lets the fragment be collected and marks the binding as cleared.
        this.target = null;
    }

}
