/*
 * ViewPager page change listener whose three callbacks all have empty bodies, so attaching it
 * changes nothing about scrolling or selection; it just keeps the fragment.
 */
package app.news.handlers;

import android.support.v4.view.ViewPager;

import com.cyrodor.dailynews.news.view.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment owner;

    public HomePageChangeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

}
