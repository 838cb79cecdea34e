// Stand-in for the unserved BaseRecyclerViewAdapterHelper MultipleItemRvAdapter: rows are built by the item
// provider registered for their view type.
package f.e.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import f.d.a.a.a.f_2;
import f.d.a.a.a.g_2;

// Inside this class the simple name a_2 means the inherited f_2.a_2, so the item provider is written f.e.a.a_2.
public abstract class e_2<T, V extends g_2> extends f_2<T, V> {
    public ProviderDelegate M;

    public e_2(List<T> data) {
        super(data);
    }

    // finishInitialize
    public void u() {
        M = new ProviderDelegate();
        v();
    }

    // registerItemProvider
    public abstract void v();

    // view type of an item
    public abstract int a(T item);

    @Override
    public int getDefItemViewType(int position) {
        return a(data.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        f.e.a.a_2 provider = M.providers.get(viewType);
        return (V) new g_2(LayoutInflater.from(parent.getContext()).inflate(provider.a(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(V holder, T item, int position) {
        f.e.a.a_2<T, V> provider = M.providers.get(getItemViewType(position));
        provider.a = holder.itemView.getContext();
        provider.a(holder, item, position);
    }
}
