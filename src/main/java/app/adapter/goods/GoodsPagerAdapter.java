/*
 * Serves a fixed list of fragments to a pager: page n shows fragments.get(n), the page count is
 * the list size, and the title is the string resource titleIds[n], resolved through the stored
 * context.
 */
package app.adapter.goods;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

public class GoodsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so each new instance replaces the ids that every instance reads; titleIds must be at
     * least as long as fragments.
     */
    public static int[] titleIds;
    public List<Fragment> fragments;
    public final Context context;

    public GoodsPagerAdapter(Context context,
                             FragmentManager fm,
                             List<Fragment> fragments,
                             int[] titleIds) {
        super(fm);

        this.context = context;
        this.fragments = fragments;

        GoodsPagerAdapter.titleIds = titleIds;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(titleIds[position]);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
