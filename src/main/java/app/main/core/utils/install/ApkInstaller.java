/*
 * Opens the system installer for a file at the given path and returns without doing anything if
 * the file does not exist. On API 24 and above the file is wrapped in a FileProvider content URI
 * with a read grant; below that a plain file URI is used.
 */
package app.main.core.utils.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 打开系统安装界面安装下载好的安装包（API 24 起通过 FileProvider 授权读取）。
 */
public class ApkInstaller {
    /**
     * Must match the authority of a FileProvider declared for this app; otherwise getUriForFile
     * throws IllegalArgumentException.
     */
    public static final String AUTHORITY = "com.cyrodor.dailynews.fileprovider";

    public static void install(Context context, String path, boolean autoInstall) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
