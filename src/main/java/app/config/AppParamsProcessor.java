/*
 * Adds the app's version code, version name and platform to each request's parameter map, reading
 * the version from PackageManager once and keeping it in fields.
 */
package app.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyrodor.dailynews.application.GlobalApplication;

import core.common.http.params.ParamsProcessor;

import java.util.Map;

/**
 * Adds version_code, version_name and platform to base-URL requests. Built before
 * attachBaseContext, so the version is read on first use.
 */
public class AppParamsProcessor implements ParamsProcessor {
    public final GlobalApplication app;
    public String versionCode;
    public String versionName;

    public AppParamsProcessor(GlobalApplication app) {
        this.app = app;
    }

    @Override
    public Map<String, Object> process(Map<String, Object> params) {
        // The cache is keyed on versionCode being null; if the lookup fails, both fields stay
        // null, the lookup is retried on the next call, and null values are put into this map.
        if (versionCode == null) {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                // The int code becomes a string, for example 12 gives "12".
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // These keys overwrite any caller values with the same names; the map is changed in place
        // and returned.
        params.put("version_code", versionCode);
        params.put("version_name", versionName);
        params.put("platform", "android");
        return params;
    }
}
