/*
 * Holds the app-wide base URL and common-parameter processor in the static instance that
 * Builder.build sets. resolve and process both read that instance, so build must have run before
 * either is called, or they throw NullPointerException. Each later build replaces the instance.
 */
package core.common.http;

import android.content.Context;

import core.common.http.params.ParamsProcessor;

import java.util.Map;

/**
 * 全局网络配置：基础地址和公共参数处理器，build() 后成为默认配置。
 */
public class HttpRequest {
    public static HttpRequest instance;

    public final String baseUrl;
    public final ParamsProcessor paramsProcessor;

    public HttpRequest(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.paramsProcessor = builder.paramsProcessor;
    }

    /**
     * 相对路径拼到基础地址下，完整地址原样返回。
     */
    public static String resolve(String pathOrUrl) {
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl;
        }
        return instance.baseUrl + pathOrUrl;
    }

    /**
     * 只给发往基础地址的请求加公共参数。
     */
    public static Map<String, Object> process(String url, Map<String, Object> params) {
        // With no processor, or a URL outside the base, the same map is returned untouched.
        if (instance.paramsProcessor != null && url.startsWith(instance.baseUrl)) {
            return instance.paramsProcessor.process(params);
        }
        return params;
    }

    public static class Builder {
        public String baseUrl;
        public ParamsProcessor paramsProcessor;

        public Builder(Context context) {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder paramsProcessor(ParamsProcessor paramsProcessor) {
            this.paramsProcessor = paramsProcessor;
            return this;
        }

        public HttpRequest build() {
            instance = new HttpRequest(this);
            return instance;
        }
    }
}
