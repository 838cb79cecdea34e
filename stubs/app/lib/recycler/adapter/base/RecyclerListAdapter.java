// Stand-in for the unserved BaseRecyclerViewAdapterHelper list adapter (readable names; f.d.a.a.a.f_2 adds
// the obfuscated ones): item click, load-more with a footer row, the caller's data list held by reference.
package app.lib.recycler.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import f.d.a.a.a.f_2;
import f.d.a.a.a.g_2;

public abstract class RecyclerListAdapter<T, VH extends g_2> extends RecyclerView.Adapter<VH> {
    public static final int FOOTER_VIEW_TYPE = 0x10000111;

    public interface LoadMoreListener {
        void finishRefreshDelayed();
    }

    public List<T> data;
    public f_2.a_2 onItemClickListener;
    public LoadMoreListener loadMoreListener;
    public RecyclerView recyclerView;
    public boolean loadMoreEnabled;
    public boolean loading;
    public boolean loadMoreEnded;
    // List size when load-more was last requested: a request that added nothing is not repeated.
    public int requestedAtSize = -1;

    public RecyclerListAdapter(List<T> data) {
        this.data = data;
    }

    public abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(VH holder, T item, int position);

    public abstract int getDefItemViewType(int position);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(f_2.a_2 listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    // The requested page arrived; the footer stays for the next one. A page that added rows lets a later
    // list of the same size (after a refresh) ask again.
    public void loadMoreComplete() {
        loading = false;
        if (data.size() > requestedAtSize) requestedAtSize = -1;
    }

    // Nothing more to load: the footer goes until the list changes size.
    public void loadMoreEnd() {
        // Unlike BaseRecyclerViewAdapterHelper, whose loadMoreEnd() keeps an end-of-list footer
        // unless asked to hide it, this stub removes the footer while the list size stays
        // unchanged.
        loading = false;
        loadMoreEnded = true;
        notifyDataSetChanged();
    }

    public void s() {
        loadMoreEnd();
    }

    public boolean hasFooter() {
        return loadMoreEnabled && loadMoreListener != null && !data.isEmpty()
                && !(loadMoreEnded && data.size() == requestedAtSize);
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= data.size() ? FOOTER_VIEW_TYPE : getDefItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW_TYPE) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (VH) new g_2(footer);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position >= 0 && position < data.size()) {
                onItemClickListener.a((f_2) this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position < data.size()) {
            convert(holder, data.get(position), position);
            return;
        }
        // Footer bound: the user reached the end of the list.
        if (!loading && data.size() != requestedAtSize) {
            loading = true;
            loadMoreEnded = false;
            requestedAtSize = data.size();
            LoadMoreListener listener = loadMoreListener;
            recyclerView.post(listener::finishRefreshDelayed);
        }
        ((TextView) holder.itemView).setText(loading ? "正在加载…" : "没有更多了");
    }
}
