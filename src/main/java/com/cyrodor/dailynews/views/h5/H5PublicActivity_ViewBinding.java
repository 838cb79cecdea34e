/*
 * Binds H5PublicActivity's views from the inflated layout and gives the toweixin button a
 * ToWeixinClickListener that holds this binding and the activity. The button is kept in
 * viewToweixin so that unbind can detach that listener. unbind clears every field and throws if
 * called twice.
 */
package com.cyrodor.dailynews.views.h5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;

import app.news.core.view.web.ToWeixinClickListener;

public class H5PublicActivity_ViewBinding<T extends H5PublicActivity> implements Unbinder {
  public T target;

  public View viewToweixin;

  public H5PublicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", ProgressWebView.class);
    // Fetched as a plain View first so that one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.toweixin, "field 'toweixin' and method 'onClick'");
    target.toweixin = Utils.castView(view, R.id.toweixin, "field 'toweixin'", Button.class);
    viewToweixin = view;
    view.setOnClickListener(new ToWeixinClickListener(this,target));
    target.lin_appview = Utils.findRequiredViewAsType(source, R.id.lin_appview, "field 'lin_appview'", LinearLayout.class);
    target.process1 = Utils.findRequiredViewAsType(source, R.id.process1, "field 'process1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.toweixin = null;
    target.lin_appview = null;
    target.process1 = null;

    // Removes the listener so the button no longer refers to this binding or the activity.
    viewToweixin.setOnClickListener(null);
    viewToweixin = null;

    this.target = null;
  }
}
