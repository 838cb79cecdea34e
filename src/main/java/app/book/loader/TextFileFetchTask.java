/*
 * Runnable that downloads the text at a URL and reports it once to a DataCallback. On success, the
 * callback receives the joined, trimmed body and an empty second argument. A malformed URL or any
 * I/O failure sends a fixed message through the one-argument onResult instead. The connection is
 * released on every path.
 */
package app.book.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.callback.DataCallback;

public class TextFileFetchTask implements Runnable {
    public final DataCallback callback;
    public final TextFileLoader loader;
    public final String url;

    public TextFileFetchTask(TextFileLoader loader, String url, DataCallback callback) {
        this.loader = loader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 60 × 1000 ms, which is one minute.
            conn.setConnectTimeout(60 * 1000);
            conn.setReadTimeout(60 * 1000);
            InputStream is = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer sBuffer = new StringBuffer();
            String line;
            // readLine strips line terminators and nothing is put back, so the lines run together;
            // "a\nb" arrives as "ab".
            while ((line = reader.readLine()) != null) {
                sBuffer.append(line);
            }
            reader.close();

            callback.onResult(sBuffer.toString().trim(), "");
        } catch (MalformedURLException mClientException) {
            mClientException.printStackTrace();
            // Failures use the one-argument onResult overload, so the callback can tell them apart
            // from a successful result.
            callback.onResult("文件不存在！");
        } catch (IOException mServerException) {
            mServerException.printStackTrace();
            callback.onResult("文件不存在！");
        } finally {
            // conn stays null if the URL was rejected before a connection was opened, so this
            // check keeps disconnect from being called on null.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
