/*
 * Robolectric tests for the start sequence: a splash screen that hands over to RSplashActivity
 * after two seconds, then either a permission request or a splash-ad load, and finally
 * MainActivity. Each test reads which activity was launched next from the launching activity's
 * shadow and checks that the launcher is finishing. Time is advanced by idling the main looper, so
 * delays are measured in looper time rather than waited out. RSplashActivity is started directly,
 * so those tests skip the two-second wait.
 */
package com.cyrodor.dailynews.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: SplashActivity → RSplashActivity (permissions, splash ad) → MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * An explicit intent for RSplashActivity, used so tests start at the permission and ad step.
     */
    private static Intent rsplash() {
        return new Intent(AppFlow.app(), RSplashActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the launch after
     * it. Gives null when nothing was started, which lets tests assert that no activity opened.
     */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashWaitsTwoSecondsThenOpensRSplash() throws Exception {
        // Read before launching, because the launch itself uses up looper time and the 2 s run
        // from the splash's creation.
        long created = SystemClock.uptimeMillis();
        Activity splash = AppFlow.launch();
        assertTrue(splash instanceof SplashActivity);
        // Starting the activity itself lets a frame pass; count the 2 s from its creation.
        ShadowLooper.idleMainLooper(created + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // At 1999 ms nothing has opened. One more millisecond, at exactly 2000 ms, opens RSplash,
        // which pins the delay to 2000 ms.
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(RSplashActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // Left within the 2 s: nothing opens.
        Activity left = AppFlow.launch();
        left.finish();
        // Three seconds is well past the delay, so any pending launch would have shown up by now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(next(left));
    }

    @Test
    public void grantedPermissionsLoadTheAdWhichHasNoneAndMainOpens() throws Exception {
        AppFlow.grantSplashPermissions();
        Activity splash = AppFlow.start(rsplash());
        // With all permissions already granted, no request is made.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Runs the posted ad callback; the loader here always reports no ad, which leads on to
        // MainActivity.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionStillOpensMain() throws Exception {
        Activity splash = AppFlow.start(rsplash());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The same code, 1000, is passed back below, so the activity accepts the result as its
        // own.
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        // Robolectric records the permission dialog as a started activity; consuming it here
        // leaves only MainActivity for the later next() call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // While the request is unanswered, even 5 s of looper time opens nothing.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(next(splash));
        assertFalse(splash.isFinishing());

        // As the system would: the user denies the second permission.
        splash.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // One denial out of three still leads on, and MainActivity opens directly from the result
        // without any further looper idling.
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void needAppLogoFalseHidesTheLogo() throws Exception {
        AppFlow.grantSplashPermissions();
        // Without the extra, the logo shows.
        assertEquals(View.VISIBLE, AppFlow.start(rsplash()).findViewById(R.id.appLogo).getVisibility());
        Activity noLogo = AppFlow.start(rsplash().putExtra("need_app_logo", false));
        assertEquals(View.GONE, noLogo.findViewById(R.id.appLogo).getVisibility());
    }
}
