/*
 * Script-facing bridge whose only method always returns an empty JSON object as the user info.
 */
package app.news.core.view.web;

import android.webkit.JavascriptInterface;

/**
 * 页面脚本里的 "jsUserinfo"：应用没有登录，用户信息为空对象。
 */
public class JsUserInfoBridge {

    public JsUserInfoBridge() {
    }

    @JavascriptInterface
    public String getUserInfo() {
        return "{}";
    }
}
