/*
 * start() moves the view down from half the screen height above its place while fading it in. Both
 * animations run together for DURATION milliseconds. Example: on a 1920 px tall screen the view
 * starts at translationY -960.
 */
package com.calnenia.commomview.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 对话框出场效果。
 */
public enum Effectstype {
    /**
     * 从上方滑入并淡入。
     */
    Slidetop;

    public static final long DURATION = 300;

    public void start(View view) {
        float from = -view.getResources().getDisplayMetrics().heightPixels / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.setDuration(DURATION);
        set.start();
    }
}
