/*
 * Sends splash-ad events to RSplashActivity's static accessors: showing an ad hides the splash
 * holder, and a dismissed ad enters main only if the activity is resumed.
 */
package app.main.splash;

import android.view.View;

import com.cyrodor.dailynews.ui.RSplashActivity;

import adsdk.splash.core.SplashAdListener;

/**
 * Splash ad events: no ad or a closed ad leads on to MainActivity.
 */
public class RSplashAdListener implements SplashAdListener {
    public final RSplashActivity activity;

    public RSplashAdListener(RSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdPresent() {
        RSplashActivity.accessSplashHolder(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAdDismissed() {
        RSplashActivity.accessEnterMainIfResumed(activity);
    }

    @Override
    public void onAdFailed(String reason) {
        // A failure enters main at once, with no resumed check.
        RSplashActivity.accessEnterMain(activity);
    }

    @Override
    public void onAdClick() {
        // After a click the activity finishes only when accessExitAfterLp returns true; otherwise
        // it stays.
        if (RSplashActivity.accessExitAfterLp(activity)) {
            activity.finish();
        }
    }
}
