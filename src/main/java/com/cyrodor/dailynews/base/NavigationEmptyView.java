/*
 * A RelativeLayout that keeps the Context it was constructed with, in every constructor.
 * setContentView later uses that context to inflate the toolbar layout into the view itself.
 */
package com.cyrodor.dailynews.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cyrodor.dailynews.R;

public class NavigationEmptyView extends RelativeLayout {

    public Context context;

    public NavigationEmptyView(Context context) {
        super(context);
        this.context = context;
    }

    public void setContentView(int index) {
        // The toolbar is attached to this view on every call, so a second call adds another copy.
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true);
    }

    public NavigationEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NavigationEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

}
