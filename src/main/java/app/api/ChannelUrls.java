/*
 * Holds the default home channel list as a JSON array of title and channelCode pairs, and builds a
 * channel page address by putting a code into a fixed URL.
 */
package app.api;

import android.content.Context;

/**
 * 频道代码 → 频道页面地址，以及首页的默认频道列表。
 */
public class ChannelUrls {

    public static final String DEFAULT_CHANNELS = "["
            + "{\"title\":\"推荐\",\"channelCode\":\"1022\"},"
            + "{\"title\":\"娱乐\",\"channelCode\":\"1001\"},"
            + "{\"title\":\"体育\",\"channelCode\":\"1002\"},"
            + "{\"title\":\"科技\",\"channelCode\":\"1013\"},"
            + "{\"title\":\"财经\",\"channelCode\":\"1006\"}"
            + "]";

    public static String getChannelUrl(Context context, String code) {
        // A null or empty code gives null instead of an address, so callers must check before
        // loading it.
        if (code == null || code.isEmpty()) {
            return null;
        }
        return "https://cpu.baidu.com/" + code + "/YOUR_APP_ID";
    }
}
