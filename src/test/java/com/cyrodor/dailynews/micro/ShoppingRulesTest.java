/*
 * Checks the rules under the shopping flows: GoodsCatalog's sort codes and how search pages
 * append, stop and reset, how a wrongly signed request, an empty result or a stopped server all
 * reach the failure side, the fen-to-yuan price formatting and PriceView's split of a price, and
 * that empty answers leave screens as they are. The failure test skips the screens, sending
 * searches through the local search helper so the raw body or error is recorded before
 * SearchSuccessCallback or SearchErrorCallback reaches the test's DataCallback.
 */
package com.cyrodor.dailynews.micro;

import android.content.Intent;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.micro.view.GoodsJiuJiuActivity;
import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.micro.view.SearchGoodsListFragment;
import com.cyrodor.dailynews.views.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.api.RequestSigner;
import app.callback.DataCallback;
import app.goods.api.GoodsApi;
import app.goods.api.GoodsCatalog;
import app.goods.api.SearchErrorCallback;
import app.goods.api.SearchSuccessCallback;
import app.main.core.utils.PriceUtils;
import network.HttpRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the shopping jobs rest on: sort codes and paging, the router's sign, prices, empty answers. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingRulesTest extends ShoppingTestBase {

    @Test
    public void sortCodesAndSearchPagesAppendInOrderUntilAnEmptyPageThenRefreshReplaces() throws Exception {
        assertEquals("0", GoodsCatalog.sortCode("综合"));
        assertEquals("2", GoodsCatalog.sortCode("佣金"));
        assertEquals("4", GoodsCatalog.sortCode("价格"));
        assertEquals("6", GoodsCatalog.sortCode("销量"));
        // A name with no code of its own falls back to "0", the same as 综合.
        assertEquals("0", GoodsCatalog.sortCode("新品"));

        MicroFragment micro = shoppingTab();
        SearchGoodsListFragment price = selectTab(micro, 2);
        assertEquals("4", price.channelType);
        String firstId = price.goods.get(0).getGoods_id();
        // The price tab starts with page 1 of 10; four load-mores ask for pages 2 to 5, page 4
        // holding the last 8 and page 5 none, so the size stops at 38.
        int[] sizes = {20, 30, 38, 38}; // 38 goods: pages of 10, the 5th is empty
        for (int size : sizes) {
            micro.mRefreshLayout.beginLoadingMore();
            assertTrue(waitFor(() -> price.goods.size() == size && !micro.mRefreshLayout.isLoadingMore()));
        }
        // pageIndex still moves to 5 although that page added nothing.
        assertEquals(5, price.pageIndex);
        Set<String> ids = new HashSet<>();
        long previous = Long.MAX_VALUE;
        // Starting from Long.MAX_VALUE, no price may exceed the one before, so the appended pages
        // continue one descending order.
        for (TopGoodsBean goods : price.goods) {
            assertTrue(goods.getMin_group_price() <= previous);
            previous = goods.getMin_group_price();
            ids.add(goods.getGoods_id());
        }
        assertEquals(38, ids.size());

        micro.mRefreshLayout.beginRefreshing();
        // Refresh discards the appended pages and returns to page 1, with the same first goods as
        // before.
        assertTrue(waitFor(() -> price.goods.size() == 10));
        assertEquals(1, price.pageIndex);
        assertEquals(firstId, price.goods.get(0).getGoods_id());
    }

    @Test
    public void aWrongSignAnEmptyAnswerOrNoRouterGiveAFailureNotAResult() throws Exception {
        List<Object> results = new ArrayList<>();
        List<Object> failures = new ArrayList<>();
        // The tagged onResult counts as a success and the varargs one as a failure, whose first
        // argument is recorded.
        DataCallback callback = new DataCallback() {
            @Override
            public void onResult(Object data, String tag) {
                results.add(data);
            }

            @Override
            public void onResult(Object... data) {
                failures.add(data[0]);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("type", "pdd.ddk.goods.search");
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("sort_type", "0");
        // signParams signs the parameters as they stand now, so any later change to params no
        // longer matches the signature.
        RequestSigner.signParams(params);
        String[] answer = new String[1];
        search(params, callback, answer);
        assertTrue(waitFor(() -> results.size() == 1));
        assertEquals(10, ((List<?>) results.get(0)).size());

        // Changing the page after signing makes the router answer with an error_response body,
        // which must reach the failure side.
        params.put("page", "2"); // changed after signing
        answer[0] = null;
        search(params, callback, answer);
        assertTrue(waitFor(() -> answer[0] != null));
        assertTrue(answer[0].contains("error_response"));
        assertTrue(waitFor(() -> failures.size() == 1));
        // An id that matches no goods yields an empty list, which is also reported as a failure.
        GoodsApi.getInstance().fetchGoodsDetail(callback, "[1]"); // no such goods: an empty list
        assertTrue(waitFor(() -> failures.size() == 2));

        // With the server stopped the request fails in transport, so the error listener records
        // "error: ..." and SearchErrorCallback reports it.
        standIn.server.stop();
        answer[0] = null;
        search(RequestSigner.signParams(params), callback, answer);
        assertTrue(waitFor(() -> answer[0] != null));
        assertTrue(waitFor(() -> failures.size() == 3));
        GoodsApi.getInstance().fetchGoodsDetail(callback, "[1]");
        assertTrue(waitFor(() -> failures.size() == 4));
        // Only the first, correctly signed search ever produced a result.
        assertEquals(1, results.size());
    }

    /** Sends a search as GoodsApi does, noting the raw answer (or error) before the app's own listeners get it. */
    static void search(Map<String, Object> params, DataCallback callback, String[] answer) {
        GoodsApi api = GoodsApi.getInstance();
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.setParams(params);
        builder.setUrl(api.routerUrl);
        // Each listener records the raw outcome in answer[0] before delegating, so the test can
        // wait on it even when nothing reaches results.
        builder.setSuccessListener(body -> {
            answer[0] = body;
            new SearchSuccessCallback(api, callback, "0").onSuccess(body);
        });
        builder.setErrorListener(message -> {
            answer[0] = "error: " + message;
            new SearchErrorCallback(api, callback).onError(message);
        });
        builder.execute();
    }

    @Test
    public void pricesAreFenShownAsYuan() {
        // Amounts are in fen: 1490 becomes "14.9" with its trailing zero dropped, 300 becomes "3"
        // and 5 becomes "0.05".
        assertEquals("14.9", PriceUtils.formatPrice(1490));
        assertEquals("3", PriceUtils.formatPrice(300));
        assertEquals("0.05", PriceUtils.formatPrice(5));
        // formatPriceText keeps two decimals, adds the ¥ sign and groups thousands: 129950 gives
        // "¥1,299.50".
        assertEquals("¥22.00", PriceUtils.formatPriceText(2200));
        assertEquals("¥1,299.50", PriceUtils.formatPriceText(129950));

        PriceView view = new PriceView(AppFlow.app());
        view.setText(PriceUtils.formatPriceText(129950));
        // PriceView splits at the decimal point, keeping the point with the decimals and the comma
        // in the integer part.
        assertEquals("1,299", view.integerText);
        assertEquals(".50", view.decimalText);
        assertTrue(view.hasThousandsSeparator);
        view.setText(PriceUtils.formatPrice(990));
        assertEquals("9", view.integerText);
        assertEquals(".9", view.decimalText);
        assertFalse(view.hasThousandsSeparator);
    }

    @Test
    public void emptyAnswersLeaveTheScreensAsTheyAre() throws Exception {
        GoodsJiuJiuActivity jiujiu = jiuJiuBothPages();
        jiujiu.mRvNews.scrollToPosition(jiujiu.adapter.getItemCount() - 1); // the page after the last one
        // Scrolling to the end after the last page asks for offset 33; the answer is empty, so the
        // list stays at 33 and the adapter leaves its loading state.
        assertTrue(waitFor(() -> jiujiu.offset == 33 && !jiujiu.adapter.loading));
        assertEquals(33, jiujiu.goodsList.size());

        Intent unknown = new Intent(AppFlow.app(), ActivityGoodsDetail.class).putExtra("goods_id", "1");
        ActivityGoodsDetail detail = (ActivityGoodsDetail) AppFlow.start(unknown);
        // A real sleep lets the background request finish before the looper runs its callbacks.
        Thread.sleep(300); // the router answers with an empty list
        ShadowLooper.idleMainLooper();
        assertNull(detail.goodsDetail);
        assertEquals("", detail.goods_name.getText().toString());
        // An empty detail keeps the screen open with blank fields.
        assertFalse(detail.isFinishing());
    }
}
