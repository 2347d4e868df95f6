package P1;

import android.app.Activity;

import app.ads.AdLoadCallback;

/**
 * Stand-in for InterstitialAd. No ad service runs here: a load (a) answers through the callback's
 * failure path with code 3 (no fill).
 */
public abstract class a_2 {
    public static void a(Activity activity, String adUnitId, F1.d_2 request, AdLoadCallback callback) {
        // Always fails; InterstitialAd.load would request an ad.
        callback.b(new com.google.android.gms.ads.LoadAdError(3, "No fill: no ad service here."));
    }

    public abstract void b(Activity activity);
}
