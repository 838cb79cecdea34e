package app.goods.api;

import network.listener.ErrorListener;

/**
 * 分组: 对返回失败处理
 */
public class DetailErrorCallback implements ErrorListener {
    public final GoodsApi api;

    public DetailErrorCallback(GoodsApi api) {
        this.api = api;
    }

    /**
     * This listener holds no DataCallback, so a failed request produces no callback result.
     */
    @Override
    public void onError(String string) {

    }
}
