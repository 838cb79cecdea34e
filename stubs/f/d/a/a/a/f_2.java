// Stand-in for the unserved BaseRecyclerViewAdapterHelper BaseQuickAdapter: the obfuscated names this app
// calls, over the readable RecyclerListAdapter.
package f.d.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import app.lib.recycler.adapter.base.RecyclerListAdapter;

public abstract class f_2<T, V extends g_2> extends RecyclerListAdapter<T, V> {

    // OnItemClickListener
    public interface a_2 {
        void a(f_2 adapter, View view, int position);
    }

    // RequestLoadMoreListener
    public interface c_2 {
        void c();
    }

    public f_2(List<T> data) {
        super(data);
    }

    public void a(a_2 listener) {
        setOnItemClickListener(listener);
    }

    public void b(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void a(c_2 listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener::c, recyclerView);
    }

    public void r() {
        loadMoreComplete();
    }

    public List<T> d() {
        return getData();
    }
}
