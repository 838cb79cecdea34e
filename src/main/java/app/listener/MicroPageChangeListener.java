package app.listener;

import android.support.v4.view.ViewPager;

import com.cyrodor.dailynews.micro.view.MicroFragment;

/**
 * All page callbacks are empty, so page moves trigger nothing here.
 */
public class MicroPageChangeListener implements ViewPager.e_2 {
    public final MicroFragment fragment;

    public MicroPageChangeListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int arg0) {
    }

    @Override
    public void a(int index, float percent, int pixel) {
    }

    @Override
    public void b(int arg0) {
    }
}
