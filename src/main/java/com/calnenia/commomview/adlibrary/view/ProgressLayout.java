/*
 * FrameLayout that feeds its touch events to a GestureDetector. The detector's listener is given
 * this layout. getActivity lets that listener reach the host activity by unwrapping the context
 * chain.
 */
package com.calnenia.commomview.adlibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ad.view.ProgressLayoutGestureListener;

/**
 * A layout that goes back (host activity's onBackPressed) on a fling to the right.
 */
public class ProgressLayout extends FrameLayout {
    public final GestureDetector gestureDetector;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ProgressLayoutGestureListener(this));
    }

    /**
     * Follows ContextWrapper base contexts until one is an Activity. It returns null if the chain
     * ends first, for example when the view was built with the application context.
     */
    public static Activity getActivity(ProgressLayout layout) {
        Context context = layout.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns the detector's result: children get the events until the detector reports one as
        // handled, and from then on this layout takes the rest of the gesture.
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the detector keeps receiving the gesture once this layout
        // is the touch target.
        return true;
    }
}
