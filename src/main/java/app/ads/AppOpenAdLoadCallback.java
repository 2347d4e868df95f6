package app.ads;

import android.util.Log;

import adsdk.appopen.OpenAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Z5;

import java.util.Date;

/**
 * Hands the load result back to its AppOpenAdManager. Both outcomes clear isLoading, so loadAd can
 * issue another request.
 */
public final class AppOpenAdLoadCallback extends OpenAdLoadCallback {

    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
     }

    /**
     * Called when an app open ad has loaded.
     *
     * @param obj the loaded app open ad.
     */
    @Override
    public final void onLoaded(Object obj) {
        Z5 ad = (Z5) obj;
        manager.appOpenAd = ad;
        manager.isLoading = false;
        // The time at which the ad was loaded.
        manager.loadTime = (new Date()).getTime();

        final String logTag = "AppOpenAdManager";
        Log.d(logTag, "onAdLoaded.");
    }
    @Override
    public final void onLoadFailed(LoadAdError error) {
        // Called when an app open ad has failed to load.

        // Handle the error.
        manager.isLoading = false;
        final String logTag = "AppOpenAdManager";
        Log.d(logTag, "onAdFailedToLoad: " + error.message);
    }
}
