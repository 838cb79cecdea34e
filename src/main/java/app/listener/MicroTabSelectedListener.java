package app.listener;

import android.support.design.widget.TabLayout;

import com.cyrodor.dailynews.micro.view.MicroFragment;

/**
 * Every tab callback is empty, so selection events have no effect here.
 */
public class MicroTabSelectedListener implements TabLayout.c_2 {
    public final MicroFragment fragment;

    public MicroTabSelectedListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
