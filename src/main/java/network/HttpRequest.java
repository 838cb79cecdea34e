/*
 * Sends a form-encoded POST and hands the result to listeners. HttpRequestBuilder collects the
 * URL, params and listeners. execute() submits a new HttpRequest to ThreadPool, where run()
 * encodes the params, writes the body and reads the reply as UTF-8. It then posts either the body
 * to the success listener or the error message to the error listener through TaskRunner.post. At
 * most one listener is called per request, and only if it was set.
 */
package network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import app.tasks.TaskRunner;
import app.util.StreamUtil;
import app.util.ThreadPool;
import network.listener.ErrorListener;
import network.listener.SuccessListener;

/**
 * Form POST on the background pool; the answer is delivered on the main looper.
 */
public class HttpRequest implements Runnable {
    public final HttpRequestBuilder builder;

    public HttpRequest(HttpRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        try {
            byte[] body = formEncode(builder.params).getBytes("UTF-8");
            // A malformed url throws MalformedURLException, which is an IOException, so it goes to
            // the error listener.
            HttpURLConnection conn = (HttpURLConnection) new URL(builder.url).openConnection();
            // Both timeouts are 30 seconds; a timeout is an IOException and goes to the error
            // listener.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the output stream ends the request body before the response code is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Any status outside 200 to 299, for example 404, becomes IOException "HTTP 404", and
            // that text goes to the error listener.
            if (code < 200 || code > 299) {
                conn.disconnect();
                throw new IOException("HTTP " + code);
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                text = new String(StreamUtil.readAll(in), "UTF-8");
            }
            if (builder.successListener != null) {
                // text is assigned once, so the posted lambda can capture it.
                TaskRunner.post(() -> builder.successListener.onSuccess(text));
            }
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null", so the listener never
            // receives null.
            String msg = String.valueOf(e.getMessage());
            if (builder.errorListener != null) {
                TaskRunner.post(() -> builder.errorListener.onError(msg));
            }
        }
    }

    /**
     * key=value pairs, URL-encoded and joined by '&'; null is sent as "", as RequestSigner signs it.
     */
    public static String formEncode(Map<String, ?> params) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Puts a separator before every pair but the first: {a=1, b=null} gives "a=1&b=".
                // Pairs follow the map's iteration order.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return form.toString();
    }

    public static class HttpRequestBuilder {
        public Map<String, ?> params;
        public Context context;
        public String url;
        public SuccessListener successListener;
        public ErrorListener errorListener;
        // Meaning unknown (only lottery/recommend set them); stored, the request is unchanged.
        public boolean option1, option2;

        public HttpRequestBuilder() {
        }

        public void setParams(Map<String, ?> params) {
            this.params = params;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSuccessListener(SuccessListener successListener) {
            this.successListener = successListener;
        }

        public void setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        public void setOptions(boolean option1, boolean option2) {
            this.option1 = option1;
            this.option2 = option2;
        }

        public void execute() {
            // Each call makes a new HttpRequest over this same builder, so changing the builder
            // afterward can change a request that is still queued.
            ThreadPool.execute(new HttpRequest(this));
        }
    }
}
