/*
 * Sends signed requests to one router address for goods search, goods details, recommendations,
 * promotion links and lottery links, and also fetches plain text from any URL. Each request method
 * fills a parameter map whose "type" entry names the router method and sends unused optional
 * fields as empty strings. It passes the map through RequestSigner.signParams, then hands the
 * signed map to an HttpRequest builder with a matching success and error listener pair. Those
 * listeners parse the reply and report to the caller's DataCallback, so results arrive through the
 * callback, not as return values.
 */
package app.goods.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import app.api.RequestSigner;
import app.callback.DataCallback;
import app.util.ThreadPool;
import network.HttpRequest;

/**
 * 各种商品的网络请求接口,
 */
public class GoodsApi {
    // The router's address, read once when the instance is made; the setting pdd.router.url points the app at
    // another server.
    public final String routerUrl = System.getProperty("pdd.router.url", "https://gw-api.pinduoduo.com/api/router");
    /**
     * Volatile so that a thread which sees a non-null instance in getInstance also sees it fully
     * constructed; the double check depends on this.
     */
    public static volatile GoodsApi instance;
    /**
     * Shared by fetchGoodsDetail and generatePromotionUrl, which pass it to the request builder,
     * so it must be assigned on the instance before either is called.
     */
    public Context context;

    public static GoodsApi getInstance() {
        // Double-checked locking: this unsynchronized check skips the lock once the instance
        // exists, and the second check inside the lock stops two racing threads from each creating
        // one.
        if (instance == null) {
            synchronized (GoodsApi.class) {
                if (instance == null) {
                    instance = new GoodsApi();
                }
            }
        }
        return instance;
    }

    // 文本网络请求
    public void fetchText(String url, DataCallback callback) {
        // The download runs as a task handed to the thread pool, and the fetcher reports either
        // the trimmed body or an untagged error message to the callback.
        ThreadPool.execute(new UrlTextFetcher(this, url, callback));
    }

    // 商品搜索接口
    public void searchGoods(Context context, String opt_id, String page, String page_size, String sort_type, DataCallback callback,
                             String tag) {
        Map<String, Object> params = new HashMap<>();
        // Every request names its router method in the type entry; the remaining keys are that
        // method's own parameters.
        params.put("type", "pdd.ddk.goods.search");
        params.put("keyword", "");
        params.put("opt_id", opt_id);
        params.put("page", page);
        params.put("page_size", page_size);
        params.put("sort_type", sort_type);
        params.put("range_list", "");
        params.put("cat_id", "");
        params.put("goods_id_list", "");
        params.put("merchant_type", "");
        params.put("pid", "");
        params.put("custom_parameters", "");
        params.put("merchant_type_list", "");
        params.put("is_brand_goods", "");
        params.put("activity_tags", "");
        // Signing comes after every put so it sees the complete parameter set, and the signed map
        // it returns is what gets sent.
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        // The tag travels only with the success listener; a failure from any tagged request
        // reaches the callback untagged.
        builder.setSuccessListener(new SearchSuccessCallback(this, callback, tag));
        builder.setErrorListener(new SearchErrorCallback(this, callback));
        builder.execute();
    }

    // 生成红包推广链接
    public void generateRpPromotionUrl(Context context, String channel_type, DataCallback callback,
                                       String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.rp.prom.url.generate");
        params.put("channel_type", channel_type);
        params.put("custom_parameters", "");
        params.put("generate_qq_app", "");
        params.put("generate_schema_url", "");
        params.put("generate_short_url", "");
        params.put("generate_weapp_webview", "");
        params.put("generate_we_app", "");
        params.put("p_id_list", RequestSigner.buildIdsJson());
        params.put("we_app_web_view_short_url", "");
        params.put("we_app_web_wiew_url", "");

        // Appending to an empty string turns whatever buildPageParams returns into a String,
        // including the text "null" for a null result.
        String lottery = "";
        lottery += RequestSigner.buildPageParams();
        params.put("diy_lottery_param", lottery);
        Log.e("iy_red_packet-----", "" + RequestSigner.buildPageParams());

        params.put("diy_red_packet_param", RequestSigner.buildListParamsJson());
        Log.e("diy_red_packet-----", "" + RequestSigner.buildListParamsJson());
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        builder.setSuccessListener(new RpPromotionSuccessCallback(this, callback, tag));
        builder.setErrorListener(new RpPromotionErrorCallback(this, callback));
        builder.execute();
    }

    // 抽奖链接
    public void generateLotteryUrl(Context context, DataCallback callback) {
        // The pid list is sent as the JSON text of a one-element array.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("YOUR_LOTTERY_PID");
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.lottery.url.gen");
        params.put("pid_list", jsonArray.toString());
        // Flags are sent as the strings "true" and "false", and only this request asks for a short
        // URL.
        params.put("generate_weapp_webview", "false");
        params.put("generate_short_url", "true");
        params.put("multi_group", "");
        params.put("custom_parameters", "");
        params.put("generate_we_app", "");
        params.put("generate_schema_url", "");
        params.put("generate_qq_app", "");
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        // Only this request and fetchRecommendGoods set these builder options; the other requests
        // keep the builder's defaults.
        builder.setOptions(true, false);
        builder.setSuccessListener(new LotterySuccessCallback(this, callback));
        builder.setErrorListener(new LotteryErrorCallback(this, callback));
        builder.execute();
    }

    // 推荐商品
    public void fetchRecommendGoods(Context context, String offset, String limit, DataCallback callback,
                                     String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.goods.recommend.get");
        // Offset and limit pass through as strings, so paging arithmetic stays with the caller.
        params.put("offset", offset);
        params.put("limit", limit);
        // Channel type is fixed at "0" here, while generateRpPromotionUrl takes it from its
        // caller.
        params.put("channel_type", "0");
        params.put("pid", "");
        params.put("custom_parameters", "");
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        builder.setOptions(true, false);
        builder.setSuccessListener(new RecommendSuccessCallback(this, callback, tag));
        builder.setErrorListener(new RecommendErrorCallback(this, callback));
        builder.execute();
    }

    // 根据GoodsId获取商品详细信息
    public void fetchGoodsDetail(DataCallback callback, String goods_id_list) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.goods.detail");
        // The id list is one string passed through unchanged; whatever it holds, the caller
        // receives at most one detail.
        params.put("goods_id_list", goods_id_list);
        params.put("pid", "");
        params.put("custom_parameters", "");
        params.put("zs_duo_id", "");
        params.put("plan_type", "");
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        builder.setSuccessListener(new DetailSuccessCallback(this, callback));
        builder.setErrorListener(new DetailErrorCallback(this, callback));
        builder.execute();
    }

    // 对GoodsId生成推广URL
    public void generatePromotionUrl(String goods_id_list, DataCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.goods.promotion.url.generate");
        // The promotion pid is fixed in the request, while the goods ids come from the caller.
        params.put("p_id", "YOUR_PROMOTION_PID");
        params.put("goods_id_list", goods_id_list);
        params.put("generate_short_url", "");
        params.put("multi_group", "");
        params.put("custom_parameters", "");
        params.put("generate_weapp_webview", "");
        params.put("zs_duo_id", "");
        params.put("generate_we_app", "");
        params.put("generate_weiboapp_webview", "");
        params.put("generate_mall_collect_coupon", "");
        params.put("generate_schema_url", "");
        params.put("generate_qq_app", "");
        params = RequestSigner.signParams(params);

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setContext(context);
        builder.setUrl(routerUrl);
        builder.setSuccessListener(new PromotionSuccessCallback(this, callback));
        builder.setErrorListener(new PromotionErrorCallback(this, callback));
        builder.execute();
    }

}
