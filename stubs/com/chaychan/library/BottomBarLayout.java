// Stand-in for the unserved chaychan BottomBarLayout: only the members this app calls; keeps the
// called (obfuscated) name c(int) for the item at an index.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    public final List<BottomBarItem> items = new ArrayList<>();
    public ViewPager viewPager;
    public OnItemSelectedListener onItemSelectedListener;
    public int currentItem;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            BottomBarItem item = (BottomBarItem) getChildAt(i);
            items.add(item);
            item.setStatus(i == currentItem);
            item.setOnClickListener(v -> select(position));
        }
    }

    // A new tab switches the items and the pager; the listener hears every tap, re-taps included.
    public void select(int position) {
        int previous = currentItem;
        if (position != previous) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setStatus(i == position);
            }
            currentItem = position;
            viewPager.setCurrentItem(position, false);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // This stub only stores the pager. chaychan's setViewPager also listens for page changes
        // so that the bar follows the pager; here the bar moves only through taps or select.
        this.viewPager = viewPager;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public BottomBarItem c(int position) {
        return items.get(position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
