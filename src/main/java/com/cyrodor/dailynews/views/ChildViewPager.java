/*
 * A ViewPager that always reports it cannot scroll horizontally in either direction, so any caller
 * checking canScrollHorizontally treats it as unscrollable.
 */
package com.cyrodor.dailynews.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildViewPager(Context context){
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

}
