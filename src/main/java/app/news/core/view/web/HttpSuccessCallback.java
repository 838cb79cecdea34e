/*
 * Hands the body of a successful request to the H5 activity, which renders it as HTML. It keeps
 * only that activity reference.
 */
package app.news.core.view.web;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

import network.listener.SuccessListener;

/**
 * 请求成功（主线程）：把返回的 HTML 显示在网页里。
 */
public class HttpSuccessCallback implements SuccessListener {
    public final H5PublicActivity activity;

    public HttpSuccessCallback(H5PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        activity.loadHtml(body);
    }
}
