/*
 * Downloads an APK with the system DownloadManager into the app's external downloads folder. When
 * the download finishes, the file goes to ApkFileHelper.prepare and then ApkInstaller.install.
 * Clients bind to get a DownloadBinder, call enqueueDownload to start a download and
 * getDownloadProgress to poll it. Each returned ID is stored in downloadPaths. The receiver
 * registered in onCreate looks that ID up again from the completion broadcast, so only downloads
 * started here are passed on, and onDestroy unregisters the receiver.
 */
package com.cyrodor.dailynews.utils.installutils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.util.LongSparseArray;

import app.main.core.utils.install.ApkFileHelper;
import app.main.core.utils.install.ApkInstaller;
import app.main.core.utils.install.ExternalFileCleaner;

import java.io.File;

public class DownloadService extends Service {

	public DownloadManager downloadManager;
	//keys of this array are the download IDs
	public LongSparseArray<String> downloadPaths;
	public DownloadFinishReceiver finishReceiver;
	public DownloadBinder binder = new DownloadBinder();
	/**
	 * Passed unchanged to ApkInstaller.install for every finished download; it is false unless
	 * other code sets it.
	 */
	public boolean autoInstall = false;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		downloadPaths = new LongSparseArray<>();
		// Kept in a field so that onDestroy can unregister this same instance.
		finishReceiver = new DownloadFinishReceiver();
		//register broadcast of download task completed
		registerReceiver(finishReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}

	private class DownloadFinishReceiver extends BroadcastReceiver {
		public DownloadFinishReceiver() {}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// A missing extra yields -1, and an ID this service never enqueued has no entry,
				// so both reach the null branch below; any exception is printed and swallowed.
				long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				String apkPath = downloadPaths.get(downloadApkId);
				Log.d("DownloadFinishReceiver", "" + apkPath);
				if(apkPath != null && !apkPath.isEmpty()) {
					ApkFileHelper.prepare(apkPath);
					ApkInstaller.install(context,apkPath,autoInstall);
				}else{
					Log.e("DownloadFinishReceiver", "apkPath is null");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public class DownloadBinder extends Binder {

		public long enqueueDownload(String url){

			// Called with the same fixed file name that every download reuses, before a new
			// request is pointed at that file.
			ExternalFileCleaner.clean(DownloadService.this,"mrsb.apk");

			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mrsb.apk");
			request.setDestinationUri(Uri.fromFile(file));
			long downloadApkId = downloadManager.enqueue(request);
			Log.d("DownloadBinder", file.getAbsolutePath());
			// Entries are added here and never removed, so the receiver can resolve any ID this
			// binder returns.
			downloadPaths.put(downloadApkId,file.getAbsolutePath());
			return  downloadApkId;
		}

		public int getDownloadProgress(long id) {
			DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
			Cursor cursor = null;
			int progress = 0;
			try {
				cursor = downloadManager.query(query);
				// An unknown ID gives no row and leaves progress at 0.
				if (cursor != null && cursor.moveToFirst()) {
					//Total number of bytes downloaded so far.
					int currentByte = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
					// Float math avoids integer truncation before scaling: 2,500,000 of 10,000,000
					// bytes gives 25, and a total size of 0 or less, as before the size is known,
					// gives 0.
					progress = totalSize > 0 ? (int) (currentByte * 1.0f / totalSize * 100) : 0;
				}
			} finally {
				if(cursor != null) cursor.close();
			}
			return progress;
		}
	}

}
