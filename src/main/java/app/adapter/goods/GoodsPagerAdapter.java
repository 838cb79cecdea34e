package app.adapter.goods;

import a.c.h.a.n_2;
import a.c.h.a.x;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

public class GoodsPagerAdapter extends x {
    /**
     * Static, so every instance shares it and a new adapter replaces the titles for any existing
     * one.
     */
    public static int[] titleIds;
    public List<Fragment> fragments;
    public final Context context;

    public GoodsPagerAdapter(Context context,
                             n_2 fm,
                             List<Fragment> fragments,
                             int[] titleIds) {
        super(fm);

        this.context = context;
        this.fragments = fragments;

        GoodsPagerAdapter.titleIds = titleIds;
    }

    /**
     * titleIds needs at least as many entries as fragments, or later pages throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence a(int position) {
        return context.getResources().getString(titleIds[position]);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        return fragments.size();
    }
}
