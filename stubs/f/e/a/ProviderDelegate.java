// Stand-in for the unserved BaseRecyclerViewAdapterHelper ProviderDelegate: item providers by view type.
package f.e.a;

import android.util.SparseArray;

public class ProviderDelegate {
    public final SparseArray<a_2> providers = new SparseArray<>();

    // registerProvider
    public void a(a_2 provider) {
        providers.put(provider.b(), provider);
    }
}
