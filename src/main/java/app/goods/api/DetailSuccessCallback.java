package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.GoodDetailBean;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import network.listener.SuccessListener;

public class DetailSuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;

    public DetailSuccessCallback(GoodsApi api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            if (callback != null) {
                // Only the first detail is delivered. An empty list or missing response throws
                // into the catch below, which hands the answer back as an untagged result.
                GoodDetailBean goodDetailBean = bean.getGoods_detail_response().getGoods_details().get(0);
                callback.onResult(goodDetailBean, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onResult(string);
            }
        }
    }
}
