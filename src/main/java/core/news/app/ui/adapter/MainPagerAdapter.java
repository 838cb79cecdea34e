/*
 * Serves a fixed list of fragments as pager pages, with an optional title list kept alongside it.
 * Both lists are held by reference, so their size and order must match; a null titles list makes
 * every page title null.
 */
package core.news.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, with optional page titles (the home channels).
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;
    public final List<String> titles;

    public MainPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        this(fragments, null, fm);
    }

    public MainPagerAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments list, so it must not change without the adapter
        // being notified.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must cover every page position; a shorter list throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}
