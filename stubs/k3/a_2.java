package k3;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial ad (battery screens' name). No ad service runs
 * here: every load fails, so no interstitial is ever made.
 */
public abstract class a_2 {
    /** Loads an interstitial: answers the callback's failure. */
    public static void b(Context context, String adUnitId, a3.e_2 request, InterstitialLoadCallback callback) {
        callback.onAdFailedToLoad("No ad config.");
    }

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
