/*
 * Fills the fragment's one RecyclerView field by id and clears it again. findRequiredViewAsType
 * fails when the view is missing or has another type. unbind nulls the field and the target, so a
 * second unbind throws.
 */
package com.cyrodor.dailynews.micro.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyrodor.dailynews.R;

public class SearchGoodsListFragment_ViewBinding<T extends SearchGoodsListFragment> implements Unbinder {
    public T target;

    public SearchGoodsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.m_RvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvNews = null;

        this.target = null;
    }
}
