/*
 * Shows a fixed short "load failed" toast on H5PublicActivity through ToastUtil whenever a request
 * fails; the error message passed in is not displayed.
 */
package app.news.core.view.web;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

import app.news.core.util.ToastUtil;
import network.listener.ErrorListener;

/**
 * 请求失败（主线程）：提示加载失败。
 */
public class HttpErrorCallback implements ErrorListener {
    public final H5PublicActivity activity;

    public HttpErrorCallback(H5PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(activity, "加载失败");
    }
}
