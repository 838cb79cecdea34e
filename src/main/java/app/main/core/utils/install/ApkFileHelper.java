/*
 * Makes an existing file readable by every user, since ownerOnly is false, and only logs the path
 * when the file is absent.
 */
package app.main.core.utils.install;

import android.util.Log;

import java.io.File;

/**
 * 让安装程序能读取下载好的安装包。
 */
public class ApkFileHelper {

    public static void prepare(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.setReadable(true, false);
        } else {
            Log.e("ApkFileHelper", "file not found: " + path);
        }
    }
}
