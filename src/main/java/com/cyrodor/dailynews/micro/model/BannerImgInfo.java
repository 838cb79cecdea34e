/*
 * Holds the data of one banner entry as six public String fields, each with a plain getter and
 * setter that neither checks nor converts the value. Every field starts as null until set. Because
 * the fields are public, callers may also read or write them directly without the accessors.
 */
package com.cyrodor.dailynews.micro.model;

public class BannerImgInfo {
    public String id;
    public String imgUrl;
    public String clickUrl;
    public String clickUrlTitle;
    public String url;
    public String urlType;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getClickUrlTitle() {
        return clickUrlTitle;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setClickUrlTitle(String clickUrlTitle) {
        this.clickUrlTitle = clickUrlTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
