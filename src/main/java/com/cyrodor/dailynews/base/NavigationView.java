/*
 * Toolbar that inflates layout_toolbar into itself and holds the back button and the title. A tap
 * on the back button calls onNavigationBack on whichever callback is set at that moment. While
 * none is set, the tap does nothing.
 */
package com.cyrodor.dailynews.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrodor.dailynews.R;

import app.listeners.NavigationCallback;

/**
 * 标题栏: a back button that calls the owner's onNavigationBack, and a title.
 */
public class NavigationView extends RelativeLayout {

    public NavigationCallback callback;
    public ImageView leftBtn;
    public TextView titleView;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true);
        leftBtn = findViewById(R.id.nav_left_btn);
        titleView = findViewById(R.id.nav_title);
        leftBtn.setOnClickListener(v -> {
            if (callback != null) callback.onNavigationBack();
        });
    }

    public void setNavigationCallback(NavigationCallback cb) {
        this.callback = cb;
    }

    public void setLeftBtnHidden(boolean hidden) {
        leftBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
