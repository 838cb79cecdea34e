// Stand-in for the unserved chaychan BottomBarItem: an icon over a label, normal or selected;
// only the members this app calls. Attributes: styleable BottomBarItem (iconNormal, iconSelected, itemText).
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrodor.dailynews.R;

public class BottomBarItem extends LinearLayout {
    /**
     * These text colors are fixed in this stub, whereas the library's BottomBarItem reads its
     * normal and selected text colors from layout attributes.
     */
    public static final int TEXT_COLOR_NORMAL = 0xFF999999;
    public static final int TEXT_COLOR_SELECTED = 0xFFE8453C;

    public int iconNormalResourceId;
    public int iconSelectedResourceId;
    public boolean selected;
    public final ImageView imageView;
    public final TextView textView;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormalResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        iconSelectedResourceId = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        ta.recycle();

        // The 24dp icon and 12sp label sizes are fixed here, whereas the library takes icon size
        // and text size from attributes.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(false);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setIconSelectedResourceId(int resId) {
        iconSelectedResourceId = resId;
        if (selected) {
            imageView.setImageResource(resId);
        }
    }

    public void setStatus(boolean isSelected) {
        selected = isSelected;
        imageView.setImageResource(isSelected ? iconSelectedResourceId : iconNormalResourceId);
        textView.setTextColor(isSelected ? TEXT_COLOR_SELECTED : TEXT_COLOR_NORMAL);
    }
}
