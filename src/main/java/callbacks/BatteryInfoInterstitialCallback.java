package callbacks;

import com.calvetec.care.Battery_Info;

/** Keeps the interstitial ad that Battery_Info's back shows, or none when the load fails. */
public final class BatteryInfoInterstitialCallback extends k3.InterstitialLoadCallback {
    public final Battery_Info activity;

    public BatteryInfoInterstitialCallback(Battery_Info activity) {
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
