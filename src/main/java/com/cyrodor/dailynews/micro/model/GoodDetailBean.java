/*
 * Carries the details of one goods item as public fields with matching getters and setters, none
 * of which validate, convert or copy what they receive. Direct field access and the accessors
 * touch the same storage, so going through a setter gives no extra guarantee. Primitive fields
 * start at 0 or false and object fields start as null. A reader therefore cannot tell an unset
 * numeric value from a real zero.
 */
package com.cyrodor.dailynews.micro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessor names keep the field underscores, as in getGoods_name and isOnly_scene_auth, so
 * JavaBeans introspection reports property names like goods_name and only_scene_auth rather than
 * camel case forms.
 */
public class GoodDetailBean {
    /**
     * This is a primitive boolean, so an absent value reads as false, and its accessor is
     * isOnly_scene_auth rather than a get method.
     */
    public boolean only_scene_auth;
    public String plan_type;
    public String goods_name;
    public String goods_desc;
    /**
     * min_group_price is a long while min_normal_price is a String, so code comparing the two
     * prices must parse the String first and handle null or non-numeric text itself.
     */
    public long min_group_price;
    public String min_normal_price;
    /**
     * Five of the six coupon_* fields starting here are longs; coupon_min_order_amount is the
     * String one. The longs default to 0, so a zero time or quantity may mean either unset or a
     * real zero.
     */
    public long coupon_discount;
    public long coupon_end_time;
    public String coupon_min_order_amount;
    public long coupon_remain_quantity;
    public long coupon_start_time;
    public long coupon_total_quantity;
    public String goods_eval_count;
    public String sales_tip;
    public String desc_txt;
    public String lgst_txt;
    public String serv_txt;
    /**
     * All seven clt_cpn_* fields are Strings, unlike the long coupon_* group, so any arithmetic or
     * time comparison on them needs a parse step that can fail on null or malformed text.
     */
    public String clt_cpn_min_amt;
    public String clt_cpn_discount;
    public String clt_cpn_start_time;
    public String clt_cpn_end_time;
    public String clt_cpn_batch_sn;
    public String clt_cpn_quantity;
    public String clt_cpn_remain_quantity;
    public String promotion_rate;
    public String zs_duo_id;
    /**
     * The concrete ArrayList type means the setter accepts only an ArrayList and the getter hands
     * back the stored instance itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public ArrayList<String> goods_gallery_urls;
    public String goods_image_url;
    public String goods_id;
    /**
     * All eight mall_coupon_* fields are Strings, including the percentage, amounts, times and
     * quantities.
     */
    public String mall_coupon_discount_pct;
    public String mall_coupon_end_time;
    public String mall_coupon_id;
    public String mall_coupon_max_discount_amount;
    public String mall_coupon_min_order_amount;
    public String mall_coupon_remain_quantity;
    public String mall_coupon_start_time;
    public String mall_coupon_total_quantity;
    /**
     * opt_id and cat_id are single Strings while opt_ids and cat_ids are List<Integer>. Nothing
     * here ties the single value to any list element, so keeping them consistent falls to the
     * caller.
     */
    public String opt_id;
    public String opt_name;
    public String mall_id;
    public String mall_name;
    public String cat_id;
    /**
     * These three lists are stored and returned by reference with no copy and are null until set.
     * A list passed to a setter and later changed by its owner therefore changes this bean too.
     */
    public List<Integer> cat_ids;
    public List<Integer> opt_ids;
    public List<Integer> service_tags;

    /**
     * Getters return the field exactly as stored, including null for unset object fields, so
     * callers must null-check any String or list result before use.
     */
    public String getCat_id() {
        return cat_id;
    }

    public List<Integer> getCat_ids() {
        return cat_ids;
    }

    public String getClt_cpn_batch_sn() {
        return clt_cpn_batch_sn;
    }

    public String getClt_cpn_discount() {
        return clt_cpn_discount;
    }

    public String getClt_cpn_end_time() {
        return clt_cpn_end_time;
    }

    public String getClt_cpn_min_amt() {
        return clt_cpn_min_amt;
    }

    public String getClt_cpn_quantity() {
        return clt_cpn_quantity;
    }

    public String getClt_cpn_remain_quantity() {
        return clt_cpn_remain_quantity;
    }

    public String getClt_cpn_start_time() {
        return clt_cpn_start_time;
    }

    /**
     * The long getters return 0 when the field was never set, since Java initialises primitive
     * fields to zero.
     */
    public long getCoupon_discount() {
        return coupon_discount;
    }

    public long getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_min_order_amount() {
        return coupon_min_order_amount;
    }

    public long getCoupon_remain_quantity() {
        return coupon_remain_quantity;
    }

    public long getCoupon_start_time() {
        return coupon_start_time;
    }

    public long getCoupon_total_quantity() {
        return coupon_total_quantity;
    }

    public String getDesc_txt() {
        return desc_txt;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_eval_count() {
        return goods_eval_count;
    }

    public ArrayList<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getLgst_txt() {
        return lgst_txt;
    }

    public String getMall_coupon_discount_pct() {
        return mall_coupon_discount_pct;
    }

    public String getMall_coupon_end_time() {
        return mall_coupon_end_time;
    }

    public String getMall_coupon_id() {
        return mall_coupon_id;
    }

    public String getMall_coupon_max_discount_amount() {
        return mall_coupon_max_discount_amount;
    }

    public String getMall_coupon_min_order_amount() {
        return mall_coupon_min_order_amount;
    }

    public String getMall_coupon_remain_quantity() {
        return mall_coupon_remain_quantity;
    }

    public String getMall_coupon_start_time() {
        return mall_coupon_start_time;
    }

    public String getMall_coupon_total_quantity() {
        return mall_coupon_total_quantity;
    }

    public String getMall_id() {
        return mall_id;
    }

    public String getMall_name() {
        return mall_name;
    }

    public long getMin_group_price() {
        return min_group_price;
    }

    public String getMin_normal_price() {
        return min_normal_price;
    }

    public String getOpt_id() {
        return opt_id;
    }

    public List<Integer> getOpt_ids() {
        return opt_ids;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public String getPromotion_rate() {
        return promotion_rate;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public String getServ_txt() {
        return serv_txt;
    }

    public List<Integer> getService_tags() {
        return service_tags;
    }

    public String getZs_duo_id() {
        return zs_duo_id;
    }

    /**
     * Returns false until setOnly_scene_auth(true) is called or the field is written directly.
     */
    public boolean isOnly_scene_auth() {
        return only_scene_auth;
    }

    /**
     * Setters assign their argument without any check, so passing null clears a field and an empty
     * or malformed String is stored as is.
     */
    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_ids(List<Integer> cat_ids) {
        this.cat_ids = cat_ids;
    }

    public void setClt_cpn_batch_sn(String clt_cpn_batch_sn) {
        this.clt_cpn_batch_sn = clt_cpn_batch_sn;
    }

    public void setClt_cpn_discount(String clt_cpn_discount) {
        this.clt_cpn_discount = clt_cpn_discount;
    }

    public void setClt_cpn_end_time(String clt_cpn_end_time) {
        this.clt_cpn_end_time = clt_cpn_end_time;
    }

    public void setClt_cpn_min_amt(String clt_cpn_min_amt) {
        this.clt_cpn_min_amt = clt_cpn_min_amt;
    }

    public void setClt_cpn_quantity(String clt_cpn_quantity) {
        this.clt_cpn_quantity = clt_cpn_quantity;
    }

    public void setClt_cpn_remain_quantity(String clt_cpn_remain_quantity) {
        this.clt_cpn_remain_quantity = clt_cpn_remain_quantity;
    }

    public void setClt_cpn_start_time(String clt_cpn_start_time) {
        this.clt_cpn_start_time = clt_cpn_start_time;
    }

    /**
     * Long setters take primitives and so cannot receive null; after setting 0, the field looks
     * the same as one never set.
     */
    public void setCoupon_discount(long coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public void setCoupon_end_time(long coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_min_order_amount(String coupon_min_order_amount) {
        this.coupon_min_order_amount = coupon_min_order_amount;
    }

    public void setCoupon_remain_quantity(long coupon_remain_quantity) {
        this.coupon_remain_quantity = coupon_remain_quantity;
    }

    public void setCoupon_start_time(long coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_quantity(long coupon_total_quantity) {
        this.coupon_total_quantity = coupon_total_quantity;
    }

    public void setDesc_txt(String desc_txt) {
        this.desc_txt = desc_txt;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_eval_count(String goods_eval_count) {
        this.goods_eval_count = goods_eval_count;
    }

    /**
     * Because the parameter is an ArrayList, a List from elsewhere must first be wrapped, for
     * example with new ArrayList<>(list).
     */
    public void setGoods_gallery_urls(ArrayList<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setLgst_txt(String lgst_txt) {
        this.lgst_txt = lgst_txt;
    }

    public void setMall_coupon_discount_pct(String mall_coupon_discount_pct) {
        this.mall_coupon_discount_pct = mall_coupon_discount_pct;
    }

    public void setMall_coupon_end_time(String mall_coupon_end_time) {
        this.mall_coupon_end_time = mall_coupon_end_time;
    }

    public void setMall_coupon_id(String mall_coupon_id) {
        this.mall_coupon_id = mall_coupon_id;
    }

    public void setMall_coupon_max_discount_amount(String mall_coupon_max_discount_amount) {
        this.mall_coupon_max_discount_amount = mall_coupon_max_discount_amount;
    }

    public void setMall_coupon_min_order_amount(String mall_coupon_min_order_amount) {
        this.mall_coupon_min_order_amount = mall_coupon_min_order_amount;
    }

    public void setMall_coupon_remain_quantity(String mall_coupon_remain_quantity) {
        this.mall_coupon_remain_quantity = mall_coupon_remain_quantity;
    }

    public void setMall_coupon_start_time(String mall_coupon_start_time) {
        this.mall_coupon_start_time = mall_coupon_start_time;
    }

    public void setMall_coupon_total_quantity(String mall_coupon_total_quantity) {
        this.mall_coupon_total_quantity = mall_coupon_total_quantity;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    /**
     * The group price is set as a long while setMin_normal_price takes a String, so filling both
     * from one source needs two different conversions.
     */
    public void setMin_group_price(long min_group_price) {
        this.min_group_price = min_group_price;
    }

    public void setMin_normal_price(String min_normal_price) {
        this.min_normal_price = min_normal_price;
    }

    /**
     * Passing false leaves the field the same as its default.
     */
    public void setOnly_scene_auth(boolean only_scene_auth) {
        this.only_scene_auth = only_scene_auth;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }

    public void setOpt_ids(List<Integer> opt_ids) {
        this.opt_ids = opt_ids;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public void setPromotion_rate(String promotion_rate) {
        this.promotion_rate = promotion_rate;
    }

    public void setSales_tip(String sales_tip) {
        this.sales_tip = sales_tip;
    }

    public void setServ_txt(String serv_txt) {
        this.serv_txt = serv_txt;
    }

    public void setService_tags(List<Integer> service_tags) {
        this.service_tags = service_tags;
    }

    /**
     * Like every setter here, this overwrites the previous value and keeps no record of the old
     * one.
     */
    public void setZs_duo_id(String zs_duo_id) {
        this.zs_duo_id = zs_duo_id;
    }
}
