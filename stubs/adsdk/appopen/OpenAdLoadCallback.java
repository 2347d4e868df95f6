package adsdk.appopen;

import adsdk.core.AdLoadError;

/** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
public abstract class OpenAdLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);
}
