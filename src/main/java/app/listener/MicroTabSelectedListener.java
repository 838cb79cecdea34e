/*
 * Tab listener for MicroFragment with empty select, unselect and reselect callbacks, so selecting
 * a tab does nothing here; MicroTabTouchListener is what moves the pages.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import com.cyrodor.dailynews.micro.view.MicroFragment;

public class MicroTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MicroFragment fragment;

    public MicroTabSelectedListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
