/*
 * Binds NewsDetailActivity's web view and navigation bar from the given root view and clears both
 * in unbind; both lookups are required, so a layout lacking either id makes construction fail with
 * an error naming the field.
 */
package com.cyrodor.dailynews.news.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.NavigationView;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity>  implements Unbinder {
    public T target;

    public NewsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field \'webView\'", ProgressWebView.class);
        target.navigationview = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field \'navigationview\'", NavigationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webView = null;
        target.navigationview = null;

        this.target = null;
    }
}
