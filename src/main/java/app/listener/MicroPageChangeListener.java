/*
 * Page change listener for MicroFragment whose three callbacks are all empty, so scrolls,
 * selections and scroll state changes have no effect through it.
 */
package app.listener;

import android.support.v4.view.ViewPager;

import com.cyrodor.dailynews.micro.view.MicroFragment;

public class MicroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MicroFragment fragment;

    public MicroPageChangeListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int index, float percent, int pixel) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
