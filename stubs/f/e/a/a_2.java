// Stand-in for the unserved BaseRecyclerViewAdapterHelper BaseItemProvider: only the members this app calls.
package f.e.a;

import android.content.Context;

import f.d.a.a.a.g_2;

public abstract class a_2<T, V extends g_2> {
    // mContext, set by the adapter before each bind
    public Context a;

    public a_2() {
    }

    // layout
    public abstract int a();

    // view type
    public abstract int b();

    // convert
    public abstract void a(V holder, T data, int position);
}
