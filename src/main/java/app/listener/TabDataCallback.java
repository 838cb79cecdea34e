/*
 * Fills the fragment's promotionUrls from tagged results: tag "0" inserts at the front and then
 * requests tag "3" with fragment.dataListener, and any other tag is ignored.
 */
package app.listener;

import com.cyrodor.dailynews.micro.view.MicroFragment;

import java.util.List;

import app.callback.DataCallback;
import app.goods.api.GoodsApi;

public class TabDataCallback implements DataCallback {
    public final MicroFragment fragment;

    public TabDataCallback(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object data, String tag) {
        if (tag.equals("0")) {
            fragment.promotionUrls.addAll(0, (List) data);
            GoodsApi.getInstance().generateRpPromotionUrl(fragment.getContext(), "3", fragment.dataListener, "3");
        } else if (tag.equals("3")) {
            // Index 1 needs tag "0" to have added at least one item first; if "0" gives [A1, A2]
            // and "3" gives [B], the list becomes [A1, B, A2].
            fragment.promotionUrls.addAll(1, (List) data);
        }
    }

    @Override
    public void onResult(Object... objects) {

    }

}
