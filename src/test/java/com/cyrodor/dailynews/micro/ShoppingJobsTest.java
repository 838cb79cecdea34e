/*
 * Walks the five shopping flows end to end from MainActivity's shopping tab, every request
 * answered by the StandIn server: sorted goods lists with paging and refresh, banner links, the
 * goods detail screen with its photos and promotion links, the 9.9 list, and the lottery page.
 * Each test reaches a screen through ShoppingTestBase, taps a view as a user would, then reads the
 * screen's fields or the next intent it started. Link checks run twice, first with no stock
 * browser, where the intent carries no component, then after installStockBrowser, where it names
 * BROWSER.
 */
package com.cyrodor.dailynews.micro;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.micro.view.GoodsJiuJiuActivity;
import com.cyrodor.dailynews.micro.view.LotteryUrlGenActivity;
import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.micro.view.SearchGoodsListFragment;
import com.cyrodor.dailynews.utils.TransAvtivity;
import com.cyrodor.dailynews.views.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five shopping jobs, each from its screen, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest extends ShoppingTestBase {
    /**
     * Class name of the activity installStockBrowser registers, compared with the component of
     * view intents once it exists.
     */
    static final String BROWSER = "com.android.browser.BrowserActivity";

    /** Links name the stock browser; this device has none until a test installs it. */
    static void installStockBrowser() throws Exception {
        ComponentName browser = new ComponentName("com.android.browser", BROWSER);
        // The filter matches ACTION_VIEW http links in the default category, the shape of intent
        // that link taps send.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        // The activity is added first and then given the filter, so intent resolution can find it.
        shadowOf(AppFlow.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(AppFlow.app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void shoppingTabListsSortedGoodsPerTabAndPages() throws Exception {
        // shoppingTab has already waited for the first list, the banners and the red-packet urls.
        MicroFragment micro = shoppingTab();
        View row = list(micro, 0).mRvNews.getChildAt(0);
        assertEquals("加厚纯棉毛巾 3条装", text(row, R.id.goods_name));
        assertEquals("3元卷", text(row, R.id.coupon_discount));
        assertEquals("已售1.2万+单", text(row, R.id.describe));
        assertEquals("9.9", ((PriceView) row.findViewById(R.id.nowprice)).text);
        assertEquals("12.9", ((PriceView) row.findViewById(R.id.oldprice)).text);
        // The picture loads asynchronously, so the check waits for a drawable instead of reading
        // it at once.
        assertTrue(waitFor(() -> ((ImageView) row.findViewById(R.id.iv_img)).getDrawable() != null));

        // 综合 file order, 佣金 highest rate, 价格 highest price, 销量 most sold ("12万+").
        String[] first = {"加厚纯棉毛巾 3条装", "蓝牙耳机 真无线", "智能手表", "拖鞋 家用防滑"};
        // Selecting each tab must move the pager to the same index and put that tab's expected
        // first goods at the top.
        for (int tab = 0; tab < 4; tab++) {
            SearchGoodsListFragment list = selectTab(micro, tab);
            assertEquals(tab, micro.mContentVp.getCurrentItem());
            assertEquals(first[tab], text(list.mRvNews.getChildAt(0), R.id.goods_name));
        }

        SearchGoodsListFragment sales = list(micro, 3);
        // One load-more on the sales list adds a second page of 10, making 20, and the wait also
        // needs the layout to leave its loading state.
        micro.mRefreshLayout.beginLoadingMore();
        assertTrue(waitFor(() -> sales.goods.size() == 20 && !micro.mRefreshLayout.isLoadingMore()));
        TextView status = micro.mRefreshLayout.findViewById(cn.bingoogolapple.refreshlayout.R.id.tv_normal_refresh_header_status);
        micro.mRefreshLayout.beginRefreshing();
        // The header shows its loading text as soon as refreshing begins, before any answer
        // arrives.
        assertEquals("加载中...", status.getText().toString());
        // Refresh replaces rather than appends: one page of 10, the header back to its idle text,
        // and the best seller on top again.
        assertTrue(waitFor(() -> sales.goods.size() == 10 && status.getText().toString().equals("下拉刷新")));
        assertEquals("拖鞋 家用防滑", sales.goods.get(0).getGoods_name());
    }

    @Test
    public void bannerClickOpensItsUrlOrTheRedPacketUrlAtThatPosition() throws Exception {
        MicroFragment micro = shoppingTab();
        // Idling the looper after setCurrentItem lets the banner lay out the page, so
        // getItemView(1) has a view to click.
        micro.mBanner.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        micro.mBanner.getItemView(1).performClick();
        // nextStarted waits for the activity the click asked main to start.
        Intent intent = nextStarted(main);
        assertNull(intent.getComponent()); // no stock browser: any app that views the link
        // Position 1 has no url of its own: the 刮刮卡 red packet (channel 3), PC address.
        assertEquals("http://static.example/ddk/rp/scratch?pid=YOUR_RP_PID&channel=3&client=pc", intent.getDataString());

        // From here on, links resolve to the registered browser activity.
        installStockBrowser();
        micro.mBanner.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        micro.mBanner.getItemView(2).performClick();
        intent = nextStarted(main);
        assertEquals(BROWSER, intent.getComponent().getClassName());
        assertEquals("http://static.example/news/activity/summer.html", intent.getDataString());
    }

    @Test
    public void goodsDetailShowsTheTappedGoodsAndOpensPhotosAndPromotion() throws Exception {
        MicroFragment micro = shoppingTab();
        // Row 1 is the second goods of the 综合 tab; its tap starts the detail screen for that
        // goods.
        list(micro, 0).mRvNews.getChildAt(1).performClick();
        ActivityGoodsDetail detail = (ActivityGoodsDetail) AppFlow.start(nextStarted(main));
        // The detail is fetched from the server, so fields are read only once goodsDetail is set.
        assertTrue(waitFor(() -> detail.goodsDetail != null));
        assertEquals("不锈钢保温杯 500ml", detail.goods_name.getText().toString());
        assertTrue(detail.goods_desc.getText().toString().startsWith("304不锈钢内胆"));
        assertEquals("已售5.6万+单", detail.sales_tip.getText().toString());
        assertEquals("¥9.90", detail.afterprice.text);
        assertEquals("¥19.90", detail.oldprice.text);
        assertEquals("10元", detail.tv_coupon_discount.getText().toString());
        assertEquals("20000", detail.tv_coupon_count.getText().toString());
        assertEquals("9600", detail.tv_coupon_remain_quantity.getText().toString());
        assertEquals("2025.01.04-2025.02.03", detail.starttime_endtime.getText().toString());
        // Three gallery pictures give three thumbnails in image_list and three banner items.
        assertEquals(3, detail.image_list.getChildCount());
        assertEquals(3, detail.bannerPager.items.size());
        // An empty gallery hides the banner; a later one shows it again.
        java.util.List<? extends app.news.core.view.banner.model.BannerItem> photos3 = detail.bannerPager.items;
        // The same click listener is passed back, so only the item list changes between the two
        // setData calls.
        detail.bannerPager.setData(new ArrayList<>(), detail.bannerPager.itemClickListener);
        assertEquals(View.GONE, detail.bannerPager.viewPagerFragmentLayout.getVisibility());
        detail.bannerPager.setData(photos3, detail.bannerPager.itemClickListener);
        assertEquals(View.VISIBLE, detail.bannerPager.viewPagerFragmentLayout.getVisibility());

        detail.image_list.getChildAt(2).performClick();
        // Tapping thumbnail 2 opens the photo viewer at index 2, shown as "3/3" because the
        // indicator counts from 1.
        TransAvtivity photos = (TransAvtivity) AppFlow.start(nextStarted(detail));
        assertEquals(2, photos.viewPager.getCurrentItem());
        assertEquals("3/3", photos.indicator.getText().toString());

        detail.bannerPager.viewPager.setCurrentItem(2); // looping: page 2 shows photo 2 of 3
        ShadowLooper.idleMainLooper();
        // On the looping pager, page 2 holds photo index 1, so the viewer opens at item 1 with
        // "2/3".
        detail.bannerPager.pageViews.get(2).performClick();
        photos = (TransAvtivity) AppFlow.start(nextStarted(detail));
        assertEquals(1, photos.viewPager.getCurrentItem());
        assertEquals("2/3", photos.indicator.getText().toString());

        // The link is built from this screen's goodsId, and both promotion buttons must send the
        // same url.
        String promotion = "http://static.example/ddk/goods/" + detail.goodsId + "?pid=YOUR_PROMOTION_PID&client=mobile";
        detail.findViewById(R.id.promotion_btn).performClick();
        Intent intent = nextStarted(detail);
        assertNull(intent.getComponent()); // no stock browser: any app that views the link
        assertEquals(promotion, intent.getDataString());
        installStockBrowser();
        detail.findViewById(R.id.promotion_btn2).performClick();
        intent = nextStarted(detail);
        assertEquals(BROWSER, intent.getComponent().getClassName());
        assertEquals(promotion, intent.getDataString());
        detail.back.performClick();
        assertTrue(detail.isFinishing());
        ShadowLooper.idleMainLooper(); // butterknife re-enables clicks on the next loop
    }

    @Test
    public void jiuJiuListRefreshesLoadsMoreAndOpensDetail() throws Exception {
        GoodsJiuJiuActivity jiujiu = jiuJiuBothPages();
        // 30 goods from the first page and 3 from the second, with no id repeated across pages.
        assertEquals(33, jiujiu.goodsList.stream().map(g -> g.getGoods_id()).distinct().count());
        jiujiu.mRvNews.scrollToPosition(0); // a pull-down starts at the top
        ShadowLooper.idleMainLooper();
        // Refreshing drops the second page: 30 goods again and offset reset to 0.
        jiujiu.mRefreshLayout.beginRefreshing();
        assertTrue(waitFor(() -> jiujiu.goodsList.size() == 30 && jiujiu.offset == 0));
        jiujiu.mRvNews.scrollToPosition(jiujiu.adapter.getItemCount() - 1); // load-more works again after it
        assertTrue(waitFor(() -> jiujiu.goodsList.size() == 33));

        jiujiu.mRvNews.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        jiujiu.mRvNews.getChildAt(0).performClick();
        Intent intent = nextStarted(jiujiu);
        assertEquals(ActivityGoodsDetail.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the tapped goods' id as its goods_id extra.
        assertEquals(jiujiu.goodsList.get(0).getGoods_id(), intent.getStringExtra("goods_id"));
    }

    @Test
    public void lotteryTapOpensTheGeneratedMobileUrl() throws Exception {
        MicroFragment micro = shoppingTab();
        micro.lottery_gen.performClick();
        // The lottery tile starts LotteryUrlGenActivity, which AppFlow.start then runs.
        LotteryUrlGenActivity lottery = (LotteryUrlGenActivity) AppFlow.start(nextStarted(main));
        lottery.image_content.performClick();
        Intent intent = nextStarted(lottery);
        assertNull(intent.getComponent()); // no stock browser: any app that views the link
        assertEquals("http://static.example/ddk/lottery/wheel?pid=YOUR_LOTTERY_PID&client=mobile", intent.getDataString());
        // Handing the generated url to onResult must open the same kind of link, again with no
        // component since no browser is installed.
        lottery.onResult(lottery.lotteryUrl, ""); // the activity's own answer handler opens it the same way
        assertNull(nextStarted(lottery).getComponent());
    }
}
