/*
 * Looks up the pager and the bottom bar in the inflated layout and assigns them to the activity's
 * fields. Construction fails if either required view is missing or has the wrong type, and unbind
 * sets both fields back to null.
 */
package com.cyrodor.dailynews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.chaychan.uikit.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    public T target;

    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpContent = null;
        target.mBottomBarLayout = null;

        this.target = null;
    }
}
