/*
 * Handles bottom-bar selections for MainActivity. Every selection first applies the status bar for
 * the new tab. Selecting Home while Home was already selected swaps its icon for a loading image,
 * starts an endless spin and asks the Home fragment to refresh its current channel. Any other
 * selection restores the Home icon and cancels its animation.
 */
package app.main;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.news.view.HomeFragment;

/**
 * Bottom tabs: status bar per tab; a re-tap on Home spins its icon and refreshes the channel.
 */
public class BottomTabListener implements BottomBarLayout.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition) {
        MainActivity.applyStatusBar(activity, currentPosition);
        // A re-tap is recognised only when both the previous and the current position are 0.
        if (currentPosition == 0 && previousPosition == 0) {
            item.setIconSelectedResourceId(R.mipmap.tab_loading);
            item.setStatus(true);
            // Pivots of 0.5 relative to the view turn the icon around its centre, one turn every
            // 800 ms at constant speed, with no end until the animation is cancelled.
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(800);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            item.getImageView().startAnimation(rotate);
            ((HomeFragment) activity.fragments.get(0)).refreshCurrentChannel();
            return;
        }
        // Runs on every selection other than a re-tap of Home, so leaving Home while it spins puts
        // its normal icon back and stops the spin.
        BottomBarItem home = activity.mBottomBarLayout.c(0);
        home.setIconSelectedResourceId(R.mipmap.tab_home_selected);
        MainActivity.cancelItemAnimation(activity, home);
    }
}
