/*
 * Applies a goods result to a SearchGoodsListFragment: action "0" replaces the list and stops the
 * parent's refresh, "1" appends and ends the parent's load-more, and any other value only notifies
 * the adapter.
 */
package app.listener;

import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.micro.view.SearchGoodsListFragment;

import java.util.List;

public class SearchGoodsUpdateTask implements Runnable {
    public final SearchGoodsListFragment fragment;
    public final String action;
    public final Object data;

    public SearchGoodsUpdateTask(SearchGoodsListFragment fragment,
                                 String action,
                                 Object data) {
        this.fragment = fragment;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        if (action.equals("0")) {
            // A null list skips both the replacement and the refresh stop, but the adapter is
            // still notified below.
            if (SearchGoodsListFragment.getGoods(fragment) != null) {
                SearchGoodsListFragment.getGoods(fragment).clear();
                SearchGoodsListFragment.getGoods(fragment).addAll((List) data);
                ((MicroFragment) fragment.getParentFragment()).stopRefreshing();
            }
        } else if (action.equals("1")) {
            // In both branches the parent fragment must be a MicroFragment, or the cast throws
            // ClassCastException.
            SearchGoodsListFragment.getGoods(fragment).addAll((List) data);
            ((MicroFragment) fragment.getParentFragment()).mRefreshLayout.endLoadingMore();
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
