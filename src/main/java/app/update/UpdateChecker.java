/*
 * check() does its network and parsing work on ThreadPool. It builds the request URL from
 * VERSION_PATH with the HTTP helpers, reads the body with StreamUtil and decodes it with Gson into
 * VersionInfo. Only a strictly higher server versionCode leads to show(), which is posted to the
 * main thread because it creates a dialog. show() makes the update button dismiss the dialog first
 * and then hand the VersionInfo to the listener.
 */
package app.update;

import android.content.Context;
import android.util.Log;

import com.cyrodor.dailynews.updata.model.VersionInfo;
import com.google.gson.Gson;

import app.ad.dialog.UpdateDialog;
import app.tasks.TaskRunner;
import app.util.StreamUtil;
import app.util.ThreadPool;
import core.common.http.HttpRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 版本检查：后台取版本信息，比安装的版本新就在主线程弹出更新对话框；点"立即更新"交给监听器。
 * 出错或没有新版本时什么都不做。
 */
public class UpdateChecker {
    public static final String VERSION_PATH = "/app/version.json";

    public interface UpdateCheckListener {
        void onVersionInfo(VersionInfo versionInfo);
    }

    public static void check(Context activity, UpdateCheckListener listener) {
        ThreadPool.execute(() -> {
            try {
                String url = HttpRequest.resolve(VERSION_PATH);
                String query = network.HttpRequest.formEncode(HttpRequest.process(url, new HashMap<String, Object>()));
                // An empty encoded query leaves the URL bare; otherwise the query is appended
                // after a question mark.
                HttpURLConnection connection = (HttpURLConnection) new URL(query.isEmpty() ? url : url + "?" + query).openConnection();
                String json;
                try (InputStream in = connection.getInputStream()) {
                    json = new String(StreamUtil.readAll(in), "UTF-8");
                } finally {
                    // disconnect runs whether or not reading fails, after try-with-resources has
                    // closed the stream.
                    connection.disconnect();
                }
                VersionInfo info = new Gson().fromJson(json, VersionInfo.class);
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                // versionCode arrives as a string, and a non-numeric value throws and is caught
                // below. Example: server "12" against installed 11 shows the dialog, while "11"
                // does nothing.
                if (Integer.parseInt(info.getVersionCode()) > installed) {
                    TaskRunner.post(() -> show(activity, info, listener));
                }
            } catch (Exception e) {
                // Any failure is only logged: network, parsing or package lookup. The listener is
                // not called in that case.
                Log.e("UpdateChecker", "version check failed", e);
            }
        });
    }

    public static void show(Context activity, VersionInfo info, UpdateCheckListener listener) {
        UpdateDialog dialog = new UpdateDialog(activity, info);
        dialog.updateButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onVersionInfo(info);
        });
        dialog.show();
    }
}
