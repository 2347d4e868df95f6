package adsdk.appopen;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
public abstract class OpenAdLoadCallback {
    /**
     * The library names these onAdLoaded and onAdFailedToLoad.
     */
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadAdError error);
}
