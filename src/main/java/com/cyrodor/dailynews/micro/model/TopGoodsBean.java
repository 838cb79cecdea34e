/*
 * One goods item: public fields named after the JSON keys, with plain getters.
 */
package com.cyrodor.dailynews.micro.model;

/**
 * 商品列表项 (search / recommend answers). Field names are the JSON keys; prices are in fen.
 */
public class TopGoodsBean {
    public String goods_id;
    public String goods_name;
    /**
     * Amounts are in fen: 1990 means 19.90 yuan. A missing key leaves the value at 0.
     */
    public long coupon_discount;
    public long min_group_price;
    public String sales_tip;
    public String goods_thumbnail_url;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public long getCoupon_discount() {
        return coupon_discount;
    }

    public long getMin_group_price() {
        return min_group_price;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }
}
