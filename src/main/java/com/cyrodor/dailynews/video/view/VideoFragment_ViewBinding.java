/*
 * Connects VideoFragment's four view fields to the views with matching ids inside source, where
 * Utils.findRequiredViewAsType throws for a missing or wrongly typed view; unbind sets those
 * fields back to null.
 */
package com.cyrodor.dailynews.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  public T target;

  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", ProgressWebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.online_error_btn_retry = Utils.findRequiredViewAsType(source, R.id.online_error_btn_retry, "field 'online_error_btn_retry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.back = null;
    target.container = null;
    target.online_error_btn_retry = null;

    this.target = null;
  }
}
