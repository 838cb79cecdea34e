/*
 * BaseActivity.onCreate first calls initView, which attaches a CycleViewPager fragment into
 * goods_banner. initData then reads goods_id, and loadData asks GoodsApi for the detail through a
 * DetailDataCallback bound to this activity. bindDetail reads goodsDetail, so that field must be
 * set before bindDetail runs. bindDetail fills the text views, rebuilds the gallery and banner
 * from one URL list, then runs DetailUiRunner. The back view finishes the page; both promotion
 * buttons request a promotion URL handled by UrlOpenCallback.
 */
package com.cyrodor.dailynews.micro.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.micro.model.GoodDetailBean;
import com.cyrodor.dailynews.views.PriceView;
import com.cyrodor.dailynews.views.bannerview.lib.CycleViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.goods.api.GoodsApi;
import app.listener.BannerImageClickListener;
import app.listener.DetailDataCallback;
import app.listener.DetailUiRunner;
import app.listener.DetailViewClickListener;
import app.listener.UrlOpenCallback;
import app.main.core.utils.ImageLoader;
import app.main.core.utils.PriceUtils;
import app.news.core.view.banner.model.BannerItem;

/**
 * 商品详情: loads the detail of the goods_id extra, shows banner, prices, coupon and gallery;
 * the promotion buttons open the promotion URL.
 */
public class ActivityGoodsDetail extends BaseActivity {
    public ImageView back;
    public PriceView afterprice;
    public PriceView oldprice;
    public TextView sales_tip;
    public TextView goods_name;
    public TextView goods_desc;
    public TextView tv_coupon_remain_quantity;
    public TextView starttime_endtime;
    public TextView tv_coupon_count;
    public TextView tv_coupon_discount;
    public TextView tv_promotion_btn2;
    public LinearLayout image_list;
    public Button promotion_btn;
    public GoodDetailBean goodsDetail;
    public String goodsId;
    public CycleViewPager bannerPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        bannerPager = new CycleViewPager();
        // commitNow attaches the fragment at once instead of deferring it, so it is in place
        // before bindDetail hands the pager its data.
        getSupportFragmentManager().beginTransaction().add(R.id.goods_banner, bannerPager).commitNow();
    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and the requests then send the string "[null]".
        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public void loadData() {
        super.loadData();
        // GoodsApi is a shared instance whose context any caller may overwrite, so it is set again
        // right before each request.
        GoodsApi.getInstance().context = this;
        // The id is sent as a JSON-array string: goods_id 123 becomes "[123]".
        GoodsApi.getInstance().fetchGoodsDetail(new DetailDataCallback(this), "[" + goodsId + "]");
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.promotion_btn || id == R.id.promotion_btn2) {
            GoodsApi.getInstance().context = this;
            GoodsApi.getInstance().generatePromotionUrl("[" + goodsId + "]", new UrlOpenCallback(this));
        }
    }

    public static CycleViewPager getBannerPager(ActivityGoodsDetail activity) {
        return activity.bannerPager;
    }

    /**
     * Shows goodsDetail; runs on the main thread (the request answers there).
     */
    public static void bindDetail(ActivityGoodsDetail a) {
        GoodDetailBean d = a.goodsDetail;
        a.goods_name.setText(d.getGoods_name());
        a.goods_desc.setText(d.getGoods_desc());
        // Example: a sales tip of "10" shows as 已售10单.
        a.sales_tip.setText("已售" + d.getSales_tip() + "单");
        a.tv_coupon_discount.setText(PriceUtils.formatPrice(d.getCoupon_discount()) + "元");
        a.tv_coupon_count.setText(String.valueOf(d.getCoupon_total_quantity()));
        a.tv_coupon_remain_quantity.setText(String.valueOf(d.getCoupon_remain_quantity()));
        // Coupon times are Unix seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Multiplying the seconds by 1000 gives the milliseconds Date expects. Both ends are
        // formatted in GMT+8 as yyyy.MM.dd and joined with a hyphen.
        a.starttime_endtime.setText(format.format(new Date(d.getCoupon_start_time() * 1000))
                + "-" + format.format(new Date(d.getCoupon_end_time() * 1000)));

        // A null gallery becomes an empty list, so the gallery is cleared and the banner gets no
        // items instead of failing.
        List<String> urls = d.getGoods_gallery_urls() == null ? new ArrayList<String>() : d.getGoods_gallery_urls();
        // Old views are cleared first, so a second bindDetail call does not add the images twice.
        a.image_list.removeAllViews();
        List<BannerItem> items = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(a);
            // The id is the gallery index: DetailViewClickListener sends it as the start item.
            image.setId(i);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(new DetailViewClickListener(a));
            a.image_list.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.getInstance().load(a, urls.get(i), image);
            // Banner and gallery are built from the same list, so banner item i and gallery image
            // i show the same picture.
            items.add(new BannerItem(urls.get(i)));
        }
        getBannerPager(a).setData(items, new BannerImageClickListener(a));
        // DetailUiRunner runs synchronously here, after all views are filled.
        new DetailUiRunner(a).run();
    }
}
