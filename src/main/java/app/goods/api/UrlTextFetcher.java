/*
 * Downloads a URL's body as text on whatever thread runs it and reports the result to a callback.
 */
package app.goods.api;

import app.callback.DataCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTextFetcher implements Runnable {
    public final GoodsApi api;
    public final String url;
    public final DataCallback callback;

    public UrlTextFetcher(GoodsApi api, String url, DataCallback callback) {
        this.api = api;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL urlPage = new URL(url);
            connection = (HttpURLConnection) urlPage.openConnection();
            // Connecting and reading each time out after 60 seconds (60 × 1000 ms).
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);
            InputStream steam = connection.getInputStream();// 获取字节流
            // No charset is given, so the bytes are decoded with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(steam));
            StringBuffer buffer = new StringBuffer();
            String line = null;
            // readLine drops line endings and nothing adds them back, so a body "a\nb" arrives as
            // "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();

            // A success comes back trimmed with an empty tag; both failure branches below send the
            // same fixed message untagged.
            callback.onResult(buffer.toString().trim(), "");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onResult("文件不存在！");
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResult("文件不存在！");
        } finally {
            if (connection != null) {
                // The connection is released whether the read succeeded or threw.
                connection.disconnect();
            }
        }
    }
}
