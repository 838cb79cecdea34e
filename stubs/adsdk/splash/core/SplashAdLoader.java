// Stand-in for the unserved splash-ad SDK's loader: it never has an ad, and reports so
// asynchronously on the main looper.
package adsdk.splash.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAdLoader {
    public SplashAdLoader(Activity activity, ViewGroup adsParent, final SplashAdListener listener, String placeId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }
}
