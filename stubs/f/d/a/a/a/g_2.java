// Stand-in for the unserved BaseRecyclerViewAdapterHelper BaseViewHolder: only the members this app calls.
package f.d.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class g_2 extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    public g_2(View view) {
        super(view);
    }

    // setText
    public g_2 a(int viewId, CharSequence text) {
        ((TextView) c(viewId)).setText(text);
        return this;
    }

    // getView, cached
    public View c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
