/*
 * Deletes the named file from the app's external Downloads files directory if it exists, and does
 * nothing otherwise.
 */
package app.main.core.utils.install;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 删除下载目录里的旧文件，否则 DownloadManager 会另起文件名（mrsb-1.apk）。
 */
public class ExternalFileCleaner {

    public static void clean(Context context, String name) {
        // name is a bare file name resolved under that directory.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        if (file.exists()) {
            file.delete();
        }
    }
}
