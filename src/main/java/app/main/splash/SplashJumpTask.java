/*
 * Starts RSplashActivity and finishes SplashActivity, doing neither once the activity is already
 * finishing, so a late run does not open a new screen.
 */
package app.main.splash;

import android.content.Intent;

import com.cyrodor.dailynews.ui.RSplashActivity;
import com.cyrodor.dailynews.ui.SplashActivity;

/**
 * Leaves the first splash for the ad splash (RSplashActivity).
 */
public class SplashJumpTask implements Runnable {
    public final SplashActivity activity;

    public SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, RSplashActivity.class));
            // Finishing after the start removes the first splash from the back stack.
            activity.finish();
        }
    }
}
