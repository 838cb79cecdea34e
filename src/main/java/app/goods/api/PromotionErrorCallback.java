package app.goods.api;

import app.callback.DataCallback;
import network.listener.ErrorListener;

public class PromotionErrorCallback implements ErrorListener {

    public final GoodsApi api;
    public final DataCallback callback;

    public PromotionErrorCallback(GoodsApi api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * A failed request reaches the caller as an untagged result carrying the message.
     */
    @Override
    public void onError(String string) {
        if (callback != null) {
            callback.onResult(string);
        }
    }
}
