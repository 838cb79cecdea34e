/*
 * Splash screen that can hide the app logo, asks for runtime permissions when both the device and
 * the target SDK are 23 or later, then loads a splash ad into the adsRl layout before opening
 * MainActivity. Denied permissions skip the ad and go straight to enterMain. enterMainIfResumed
 * uses the paused flag to defer navigation until the activity is in the foreground. The static
 * access methods expose exitAfterLp, splashHolder and both navigation methods to other classes.
 */
package com.cyrodor.dailynews.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;

import adsdk.splash.core.SplashAdLoader;
import app.main.splash.RSplashAdListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RSplashActivity extends Activity {
    public TextView splashHolder;
    /**
     * Read from the exit_after_lp extra in onCreate; stays false when the extra is absent or the
     * intent is null.
     */
    public boolean exitAfterLp;
    /**
     * Despite its name, true means the activity has resumed since its last pause: onResume sets
     * it, onPause clears it, and enterMainIfResumed reads and sets it.
     */
    public boolean paused = false;

    public static boolean accessExitAfterLp(RSplashActivity activity) {
        return activity.exitAfterLp;
    }

    public static void accessEnterMainIfResumed(RSplashActivity activity) {
        activity.enterMainIfResumed();
    }

    public static void accessEnterMain(RSplashActivity activity) {
        activity.enterMain();
    }

    public static TextView accessSplashHolder(RSplashActivity activity) {
        return activity.splashHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        //参数
        boolean needAppLogo = true;
        // Stays 0 if the package lookup fails, which sends onCreate straight to loading the ad
        // without asking for permissions.
        int apiVersion = 0;

        Intent startIntent = getIntent();
        if (startIntent != null) {
            needAppLogo = startIntent.getBooleanExtra("need_app_logo", true);
            exitAfterLp = startIntent.getBooleanExtra("exit_after_lp", false);
        }

        if (!needAppLogo) {
            findViewById(R.id.appLogo).setVisibility(View.GONE);
        }

        splashHolder = (TextView) findViewById(R.id.splash_holder);

        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            ApplicationInfo ai = pi.applicationInfo;
            apiVersion = ai.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && apiVersion >= 23) {
            checkAndRequestPermissions();
        } else {
            loadSplashAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, skips the ad and opens the main
        // screen.
        if (requestCode == 1000) {
            if (allGranted(grantResults)) {//获取到权限
                loadSplashAd();
                return;
            }
        }
        enterMain();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true here only if enterMainIfResumed ran while the activity was paused.
        // Trace: onPause clears it, enterMainIfResumed sets it without navigating, and this resume
        // then navigates.
        if (paused) {
            enterMainIfResumed();
        }
        paused = true;
    }

    @TargetApi(23)
    public final void checkAndRequestPermissions() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(hasPermission(this, android.Manifest.permission.READ_PHONE_STATE))) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (!(hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(hasPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
            lackedPermission.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Only missing permissions are requested; if all three are held, the ad loads at once
        // without a permission result callback.
        if (lackedPermission.size() == 0) {
            loadSplashAd();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1000 must match the check in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1000);
        }
    }

    public final void loadSplashAd() {
        RelativeLayout adsParent = (RelativeLayout) this.findViewById(R.id.adsRl);
        RSplashAdListener listener = new RSplashAdListener(this);
        AdSettings.a(false);
        new SplashAdLoader(this, adsParent, listener, "YOUR_SPLASH_AD_PLACE_ID", true);
    }

    public final void enterMain() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    public final void enterMainIfResumed() {
        Log.d("RSplashActivity", "this.hasWindowFocus():" + hasWindowFocus());
        // In the foreground, go to MainActivity now; otherwise set the flag so that the next
        // onResume performs the navigation.
        if (paused) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            paused = true;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // checkSelfPermission is looked up by reflection; any failure in the lookup or the
                // call counts as granted, as does any SDK below 23.
                Method checkSelfPermissionMethod = Context.class.getMethod("checkSelfPermission", String.class);
                int result = ((Integer) checkSelfPermissionMethod.invoke(context, permission)).intValue();
                return result == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    public final boolean allGranted(int[] grantResults) {
        // An empty array has no denied entry and therefore counts as all granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
