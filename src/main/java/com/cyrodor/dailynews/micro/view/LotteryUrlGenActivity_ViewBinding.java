/*
 * Binds LotteryUrlGenActivity's image_content field to the view with that id in the source view.
 * It also attaches a click listener built from this binding and the target. unbind nulls the
 * field, detaches the listener and clears the stored view and target, so a second call throws
 * IllegalStateException.
 */
package com.cyrodor.dailynews.micro.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;

import app.listener.LotteryClickListener;

public class LotteryUrlGenActivity_ViewBinding<T extends LotteryUrlGenActivity> implements Unbinder {
  public T target;

  public View imageContentView;

  public LotteryUrlGenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if image_content is missing from source, and its message names the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.image_content, "field 'image_content' and method 'onClick'");
    target.image_content = Utils.castView(view, R.id.image_content, "field 'image_content'", ImageView.class);
    imageContentView = view;
    view.setOnClickListener(new LotteryClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_content = null;

    imageContentView.setOnClickListener(null);
    imageContentView = null;

    this.target = null;
  }
}
