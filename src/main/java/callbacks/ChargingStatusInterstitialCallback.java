package callbacks;

import com.calvetec.care.ChargingStatus;

/** Keeps the interstitial ad that ChargingStatus's back shows, or none when the load fails. */
public final class ChargingStatusInterstitialCallback extends k3.InterstitialLoadCallback {
    public final ChargingStatus activity;

    public ChargingStatusInterstitialCallback(ChargingStatus activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(k3.a_2 ad) {
        // A later load replaces the kept ad.
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // The field is cleared on failure, so it is null whenever the latest load failed.
        activity.interstitialAd = null;
    }
}
