package app.goods.api;

import app.callback.DataCallback;
import network.listener.ErrorListener;

public class RpPromotionErrorCallback implements ErrorListener {

    public final GoodsApi api;
    public final DataCallback callback;

    public RpPromotionErrorCallback(GoodsApi api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * A failed request reaches the caller as an untagged result carrying the message.
     */
    @Override
    public void onError(String string) {
        callback.onResult(string);
    }
}
