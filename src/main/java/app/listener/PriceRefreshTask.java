/*
 * Posted by DetailUiRunner onto the UI thread, it writes the detail's discounted and original
 * prices into the afterprice and oldprice views.
 */
package app.listener;

import app.main.core.utils.PriceUtils;

public class PriceRefreshTask implements Runnable {
    public final DetailUiRunner owner;

    public PriceRefreshTask(DetailUiRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The discounted price is min_group_price minus coupon_discount, for example 2500 -
            // 300 = 2200; any exception, such as an unset goodsDetail, is printed and the views
            // keep their old text.
            long nowPrice1 = owner.activity.goodsDetail.getMin_group_price() - owner.activity.goodsDetail.getCoupon_discount();
            owner.activity.afterprice.setText(PriceUtils.formatPriceText(nowPrice1));
            owner.activity.oldprice.setText(PriceUtils.formatPriceText(owner.activity.goodsDetail.getMin_group_price()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
