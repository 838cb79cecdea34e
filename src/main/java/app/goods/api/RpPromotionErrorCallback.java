package app.goods.api;

import network.listener.ErrorListener;

public class RpPromotionErrorCallback implements ErrorListener {

    public final GoodsApi api;

    public RpPromotionErrorCallback(GoodsApi api) {
        this.api = api;
    }

    /**
     * This listener holds no DataCallback, so a failed request produces no callback result.
     */
    @Override
    public void onError(String string) {

    }
}
