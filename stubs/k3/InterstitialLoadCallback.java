package k3;

/** Stand-in for the mobile ads SDK's interstitial load callback. */
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(a_2 ad) {
    }

    public void onAdFailedToLoad(String error) {
    }
}
