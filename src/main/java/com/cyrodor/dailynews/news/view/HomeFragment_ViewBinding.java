/*
 * Wires HomeFragment's tab strip, channel-add icon and content pager to views found under the
 * given root, and clears them again; unbind may run once only, as it nulls target and a second
 * call throws.
 */
package com.cyrodor.dailynews.news.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;

public class HomeFragment_ViewBinding<T extends HomeFragment>  implements Unbinder {
    public T target;

    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, naming the quoted field in
        // its error.
        target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'mTabChannel\'", TabLayout.class);
        target.ivAddChannel = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field \'ivAddChannel\'", ImageView.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field \'mVpContent\'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabChannel = null;
        target.ivAddChannel = null;
        target.mVpContent = null;

        this.target = null;
    }
}
