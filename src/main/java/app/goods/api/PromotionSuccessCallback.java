package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import com.cyrodor.dailynews.micro.model.PromotionUrlInfo;
import network.listener.SuccessListener;

public class PromotionSuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;

    public PromotionSuccessCallback(GoodsApi api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            if (callback != null) {
                // Only the first promotion URL is delivered. An empty list or missing response
                // throws into the catch below, which hands the answer back as an untagged result.
                PromotionUrlInfo model =
                        bean.getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(0);
                callback.onResult(model, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onResult(string);
            }
        }
    }

}
