package app.ads;

import android.app.Activity;
import android.util.Log;

import adsdk.core.FullScreenCallback;
import com.google.android.gms.ads.AdError;

/**
 * Installed by showAd for a single showing. Dismissal and show failure end the same way.
 */
public final class AppOpenAdContentCallback extends FullScreenCallback {
    public final AppOpenAdManager manager;
    public final AdShowCallback callback;
    public final Activity activity;

    public AppOpenAdContentCallback(
            AppOpenAdManager manager, AdShowCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        // Called when fullscreen content is dismissed.
        // Drop the reference so a new ad can be loaded.
        manager.appOpenAd = null;
        manager.isShowing = false;

        final String logTag = "AppOpenAdManager";
        Log.d(logTag, "onAdDismissedFullScreenContent.");
        // onAdFinished runs before the consent check, so the caller is released whether or not a
        // new ad is requested.
        callback.onAdFinished();
        // A replacement ad is requested only with consent. Without it appOpenAd stays null until a
        // later loadAd call.
        if (!manager.consentManager.consentInformation.canRequestAds()) return;

        manager.loadAd(activity);
    }

    @Override
    public final void onFailedToShow(AdError adError) {
        // Called when fullscreen content failed to show.
        // Drop the reference so a new ad can be loaded.
        manager.appOpenAd = null;
        manager.isShowing = false;

        final String logTag = "AppOpenAdManager";
        Log.d(logTag, "onAdFailedToShowFullScreenContent: " + adError.message);
        callback.onAdFinished();
        if (!manager.consentManager.consentInformation.canRequestAds()) return;

        manager.loadAd(activity);
    }

    @Override
    public final void onShowed() {
        // Called when fullscreen content is shown.
        final String logTag = "AppOpenAdManager";
        Log.d(logTag, "onAdShowedFullScreenContent.");
    }

}
