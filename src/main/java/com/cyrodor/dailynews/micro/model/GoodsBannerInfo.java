/*
 * Field names follow the JSON keys. getImage returns the field as stored and may be null, while
 * getUrl never is.
 */
package com.cyrodor.dailynews.micro.model;

/**
 * One banner of goods_banner.json: {"image":"…","url":"…"}.
 */
public class GoodsBannerInfo {
    public String image;
    public String url;

    public String getImage() {
        return image;
    }

    /**
     * An absent url reads as "", which makes the banner click fall back to the red-packet url.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }
}
