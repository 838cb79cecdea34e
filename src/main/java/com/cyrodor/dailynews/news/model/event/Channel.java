/*
 * Holds one home channel as Gson reads it from JSON: the tab title and the code each news page is
 * given.
 */
package com.cyrodor.dailynews.news.model.event;

import java.io.Serializable;

/**
 * 首页频道（Gson 模型）：标签文字和频道代码。
 */
public class Channel implements Serializable {
    public String title;
    public String channelCode;

    public Channel() {
    }

    public String getTitle() {
        return title;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
