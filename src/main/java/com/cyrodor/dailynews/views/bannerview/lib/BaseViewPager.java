/*
 * A ViewPager whose touch interception can be switched off. While scrollable is false it never
 * claims touch events from its children, so the user cannot swipe between pages.
 */
package com.cyrodor.dailynews.views.bannerview.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public boolean scrollable = true;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every event to child views.
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setScrollable(boolean scroll) {
        this.scrollable = scroll;
    }

}
