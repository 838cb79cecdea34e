package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;
import network.listener.SuccessListener;

import java.util.List;

public class SearchSuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;
    public final String tag;

    public SearchSuccessCallback(GoodsApi api, DataCallback callback, String tag) {
        this.api = api;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            if (callback != null) {
                // The tag is passed back unchanged, so one callback shared by several requests can
                // tell which one answered. A missing search response comes back as an untagged result.
                List<TopGoodsBean> list = bean.getGoods_search_response().getGoods_list();
                callback.onResult(list, tag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onResult(string);
            }
        }
    }

}
