/*
 * Binds NewsListFragment's web view, container layout and retry button from the given root view,
 * and nulls them again in unbind so the fragment no longer holds those views.
 */
package com.cyrodor.dailynews.news.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

public class NewsListFragment_ViewBinding<T extends NewsListFragment>  implements Unbinder {
    public T target;

    public NewsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails when the id is absent or the view is of another type, with
        // the quoted field name in the error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field \'webView\'", ProgressWebView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field \'container\'", LinearLayout.class);
        target.online_error_btn_retry = Utils.findRequiredViewAsType(source, R.id.online_error_btn_retry, "field \'online_error_btn_retry\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webView = null;
        target.container = null;
        target.online_error_btn_retry = null;

        this.target = null;
    }
}
