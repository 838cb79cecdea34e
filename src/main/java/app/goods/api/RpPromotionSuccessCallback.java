/*
 * Parses an RP promotion reply and hands its URL list to the callback together with the request's
 * tag.
 */
package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import com.cyrodor.dailynews.micro.model.PromotionUrl;
import network.listener.SuccessListener;

import java.util.List;

/**
 * 分组: RP方法返回
 */
public class RpPromotionSuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;
    public final String tag;

    public RpPromotionSuccessCallback(GoodsApi api, DataCallback callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            // When the reply has no RP promotion response, the callback is not called at all, so
            // the caller hears nothing for that request.
            if (bean.getRp_promotion_url_generate_response() != null) {
                List<PromotionUrl.url_list> jsonList = bean.getRp_promotion_url_generate_response().getUrl_list();
                callback.onResult(jsonList, tag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Parse failures return the raw reply untagged; the callback must be non-null here.
            callback.onResult(string);
        }
    }

}
