/*
 * Parses a lottery link reply and hands its lottery URL response to the callback with an empty
 * tag.
 */
package app.goods.api;

import app.callback.DataCallback;
import app.util.GsonFactory;
import com.google.gson.Gson;
import com.cyrodor.dailynews.micro.model.MainGoodsBean;
import network.listener.SuccessListener;

public class LotterySuccessCallback implements SuccessListener {

    public final GoodsApi api;
    public final DataCallback callback;

    public LotterySuccessCallback(GoodsApi api, DataCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String string) {
        try {
            Gson gson = new GsonFactory().create();
            MainGoodsBean bean = gson.fromJson(string, MainGoodsBean.class);
            // The callback is not null-checked here, so it must be supplied; a parse failure hands
            // the raw reply back untagged.
            callback.onResult(bean.getLottery_url_response(), "");
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult(string);
        }
    }
    
}
