/*
 * The outer class only holds a builder subclass whose constructor sets the URL and whose
 * setOnSuccess and setOnError forward to setSuccessListener and setErrorListener.
 */
package app.net.http;

import network.listener.ErrorListener;
import network.listener.SuccessListener;

/**
 * Adapter with the names H5PublicActivity uses over network.HttpRequest.
 */
public class HttpRequest {

    public static class HttpRequestBuilder extends network.HttpRequest.HttpRequestBuilder {

        public HttpRequestBuilder(String url) {
            setUrl(url);
        }

        public void setOnSuccess(SuccessListener listener) {
            setSuccessListener(listener);
        }

        public void setOnError(ErrorListener listener) {
            setErrorListener(listener);
        }
    }
}
