package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import network.listener.SuccessListener;

public class RecommendSuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;
    public final String tag;

    public RecommendSuccessCallback(GoodsApi api, DataCallback callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            // Delivers the recommend list with the caller's tag. A missing response object throws,
            // and the callback gets the answer as an untagged result.
            callback.onResult(bean.getGoods_basic_detail_response().getList(), tag);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(string);
        }
    }
}
