// Stand-in for the unserved splash-ad SDK's listener type: the events RSplashAdListener handles.
package adsdk.splash.core;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
