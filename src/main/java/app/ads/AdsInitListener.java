package app.ads;

import android.util.Log;

import adsdk.client.InitListener;

/** Told when the ads SDK has initialized (SplashTask 0). */
public final class AdsInitListener implements InitListener {
    @Override
    public void onInitializationComplete(Object status) {
        // The status is only logged; this call changes no state.
        Log.d("Splash", "Mobile ads initialized: " + status);
    }
}
