/*
 * Plain holder whose getters return the fields unchanged; a field is null when its key was absent.
 */
package com.cyrodor.dailynews.micro.model;

/**
 * One entry of goods_promotion_url_list: the PC and the mobile promotion URL.
 */
public class PromotionUrlInfo {
    public String url;
    public String mobile_url;

    public String getUrl() {
        return url;
    }

    public String getMobile_url() {
        return mobile_url;
    }
}
