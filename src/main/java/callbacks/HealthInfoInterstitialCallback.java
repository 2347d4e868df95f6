package callbacks;

import com.calvetec.care.Health_Info;

/** Keeps the interstitial ad that Health_Info's back shows, or none when the load fails. */
public final class HealthInfoInterstitialCallback extends k3.InterstitialLoadCallback {
    public final Health_Info activity;

    public HealthInfoInterstitialCallback(Health_Info activity) {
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
