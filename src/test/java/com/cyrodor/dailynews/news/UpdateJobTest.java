/*
 * Exercises the update flow that MainActivity starts. A version check runs on the shared
 * background pool and shows an UpdateDialog when the fetched version code is above the installed
 * one. The dialog then leads to either a DownloadManager request or a market link, and an install
 * intent follows when the download-complete broadcast arrives. The tests show that the fetched
 * code equals 2, so setting the installed code to 2 suppresses the dialog. UpdateCheckHandler is
 * also fed parsed VersionInfo directly to reach each update_mode branch without a new check.
 */
package com.cyrodor.dailynews.news;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import com.calnenia.commomview.dialog.Effectstype;
import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.news.view.HomeFragment;
import com.cyrodor.dailynews.updata.model.VersionInfo;
import com.cyrodor.dailynews.utils.installutils.DownloadService;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ad.dialog.DialogShowListener;
import app.ad.dialog.UpdateDialog;
import app.news.handlers.UpdateCheckHandler;
import app.util.ThreadPool;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private DownloadManager downloads;

    @Before
    public void setUp() throws Exception {
        // bindService for DownloadService's component is routed to this instance's binder, so
        // binding completes inside the test.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(AppFlow.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppFlow.app(), DownloadService.class), service.binder);
        downloads = (DownloadManager) AppFlow.app().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private static void setInstalledVersion(int code) {
        // Changes the versionCode of the installed package info before launch, so the check
        // compares against it.
        shadowOf(AppFlow.app().getPackageManager()).getInternalMutablePackageInfo(AppFlow.app().getPackageName()).versionCode = code;
    }

    /** Launches the main screen and waits until the background work (the version check among it) is done. */
    private static MainActivity launchAndSettle() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPool.POOL;
        // At least ten rounds, about 200 ms, give the check time to be submitted; after that the
        // loop waits until no pool thread is active, capped at 250 rounds.
        for (int i = 0; i < 250 && (i < 10 || pool.getActiveCount() > 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One final idle delivers the check's posted result, which shows the dialog.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void newerVersionShowsDialogWhoseUpdateDownloadsAndInstalls() throws Exception {
        MainActivity main = launchAndSettle();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title shows the fetched version name.
        assertEquals("1.1", dialog.titleView.getText().toString());
        assertTrue(dialog.messageView.getText().toString().startsWith("1. 新增视频频道"));
        assertEquals(Effectstype.Slidetop, dialog.effect);
        new DialogShowListener(dialog).onShow(dialog); // plays the chosen effect: slides in from above
        // The slide-top effect starts with the content above its resting place, so its translation
        // is negative.
        assertTrue(dialog.contentView.getTranslationY() < 0);
        // Idling for twice the effect duration lets the animation finish with the translation back
        // at 0.
        ShadowLooper.idleMainLooper(Effectstype.DURATION * 2, TimeUnit.MILLISECONDS);
        assertEquals(0f, dialog.contentView.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, dialog.maskView.getVisibility());
        assertEquals(Gravity.LEFT, dialog.messageView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Update dismisses the dialog and enqueues a download whose id is kept in
        // HomeFragment.downloadId.
        dialog.updateButton.performClick();
        assertFalse(dialog.isShowing());
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        assertEquals("http://dev.example/app/dailynews-1.1.apk",
                shadowOf(shadowOf(downloads).getRequest(home.downloadId)).getUri().toString());

        // An empty file is created at the downloads path under the name that the install intent
        // should point to.
        File apk = new File(AppFlow.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mrsb.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        // The broadcast carries the same download id, so it matches the request enqueued above.
        AppFlow.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, home.downloadId));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent views the file with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/mrsb.apk"));
    }

    @Test
    public void equalVersionShowsNoDialog() throws Exception {
        setInstalledVersion(2);
        launchAndSettle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateModeZeroDownloadsModeOneOpensMarket() throws Exception {
        setInstalledVersion(2);
        MainActivity main = launchAndSettle();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        UpdateCheckHandler handler = new UpdateCheckHandler(home);
        Gson gson = new Gson();
        // update_mode 1 opens market_path with ACTION_VIEW and makes no download, even though
        // local_path is set.
        handler.onVersionInfo(gson.fromJson("{\"update_mode\":\"1\",\"versionCode\":\"3\","
                + "\"market_path\":\"http://dev.example/app/market.html\",\"local_path\":\"http://dev.example/x.apk\"}", VersionInfo.class));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("http://dev.example/app/market.html", market.getDataString());
        assertNull(market.getComponent()); // no stock browser here: any app that views the link
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // update_mode 0 with an empty local_path neither downloads nor opens the market.
        handler.onVersionInfo(gson.fromJson("{\"update_mode\":\"0\",\"versionCode\":\"3\",\"local_path\":\"\","
                + "\"market_path\":\"http://dev.example/app/market.html\"}", VersionInfo.class));
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertNull(shadowOf(main).getNextStartedActivity());
        handler.onVersionInfo(gson.fromJson("{\"update_mode\":\"0\",\"versionCode\":\"3\","
                + "\"local_path\":\"http://dev.example/x.apk\"}", VersionInfo.class));
        // update_mode 0 with a local_path enqueues exactly one download.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void cancelClosesDialogOnlyWhenDismissable() throws Exception {
        MainActivity main = launchAndSettle();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // dismissable is set directly so that both cancel outcomes can be tested on the same
        // dialog.
        dialog.dismissable = false;
        dialog.cancelButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.dismissable = true;
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        // Cancel starts no activity in either case.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
