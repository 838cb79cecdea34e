/*
 * Fills item_commodity_layout for one TopGoodsBean: the coupon amount, the sales count, the
 * discounted and original prices, and the thumbnail image.
 */
package app.adapter.goods.item;

import android.widget.ImageView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;
import com.cyrodor.dailynews.views.PriceView;

import app.adapter.goods.BaseGoodsAdapter;
import app.main.core.utils.ImageLoader;
import app.main.core.utils.PriceUtils;

import f.d.a.a.a.g_2;

public class CommodityAdapter extends BaseGoodsAdapter {

    public CommodityAdapter(String tag) {
        super(tag);
    }

    @Override
    public void bindGoods(g_2 holder, TopGoodsBean data) {
        // Any exception stops binding at the step that threw and is only printed, so the fields
        // after that step are not set for this item.
        try {
            holder.a(R.id.coupon_discount, "" + (PriceUtils.formatPrice(Long.valueOf(data.getCoupon_discount()))) + "元卷");
            holder.a(R.id.describe, "已售" + (data.getSales_tip()) + "单");
            // The shown price is the minimum group price minus the coupon; for example 1990 - 500
            // gives 1490, which is then formatted.
            long nowPrice = data.getMin_group_price() - data.getCoupon_discount();
            ((PriceView) holder.c(R.id.nowprice)).setText("" + PriceUtils.formatPrice(nowPrice) + "");
            ((PriceView) holder.c(R.id.oldprice)).setText("" + PriceUtils.formatPrice(data.getMin_group_price()) + "");
            ImageLoader.getInstance().load(a, data.getGoods_thumbnail_url(), (ImageView) holder.c(R.id.iv_img));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the item layout resource that bindGoods fills.
     */
    @Override
    public int a() {
        return R.layout.item_commodity_layout;
    }

    @Override
    public int b() {
        return 300;
    }
}
