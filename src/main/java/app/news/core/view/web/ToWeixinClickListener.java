/*
 * Debounced click listener that passes each click it accepts to the target activity's
 * onClick(View). A quick double tap therefore reaches the activity once rather than twice.
 */
package app.news.core.view.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;
import com.cyrodor.dailynews.views.h5.H5PublicActivity_ViewBinding;

public class ToWeixinClickListener extends DebouncingOnClickListener {
    public final H5PublicActivity_ViewBinding<?> binding;
    public final H5PublicActivity target;

    public ToWeixinClickListener(H5PublicActivity_ViewBinding<?> binding, H5PublicActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
