/*
 * Runs the app under Robolectric the way a device would. launch starts the launcher activity named
 * in the manifest. next advances the main looper and starts whatever activity was requested in
 * that time, and toMain repeats that until MainActivity is reached. grantSplashPermissions grants
 * three runtime permissions up front, and screenshot renders an activity's window to a PNG file.
 */
package com.cyrodor.dailynews;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a device would: starts the activities the app asks for and lets time pass. */
public final class AppFlow {
    private AppFlow() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantSplashPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so an intent without an explicit
        // component throws NullPointerException here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is ready to draw.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the given time pass on the main looper and starts the activity opened by then, if any. */
    public static Activity next(Activity from, long millis) throws ClassNotFoundException {
        // Runs every task due within the given span of simulated time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Follows the start path from the launcher until the main screen is up. */
    public static MainActivity toMain() throws ClassNotFoundException {
        Activity activity = launch();
        // At most five steps of 2500 ms each, 12.5 seconds of simulated time in all. A step that
        // starts nothing keeps the current activity and waits again; if MainActivity is never
        // reached, the cast below throws ClassCastException.
        for (int i = 0; i < 5 && !(activity instanceof MainActivity); i++) {
            Activity next = next(activity, 2500);
            if (next != null) activity = next;
        }
        // Runs the tasks already queued, so the main screen finishes its startup work before it is
        // returned.
        ShadowLooper.idleMainLooper();
        return (MainActivity) activity;
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored; if the directory cannot be made, opening the stream
        // fails with an IOException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
