/*
 * Relays ad callbacks to one of two targets, chosen by which constructor ran. Mode 0 is built by
 * AdLoadCallback once an interstitial loads. It launches the intent that AdLoader.startWithAd
 * saved and clears AdLoader.interstitialAd. Mode 1 forwards each event to the xs listener's remote
 * object on the main thread, and logs a RemoteException instead of throwing it.
 */
package app.ads;

import android.content.Intent;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.xs;

public final class AdEventHandler extends F1.q_2 {
    /**
     * Holds the AdLoadCallback in mode 0 or the listener in mode 1; each callback casts it
     * according to mode.
     */
    public final Object target;
    public final int mode;

    public AdEventHandler(AdLoadCallback callback) {
        super();
        this.mode = 0;
        this.target = callback;
    }

    /**
     * The adapter argument is not stored; only the listener is kept.
     */
    public AdEventHandler(AbstractAdViewAdapter adapter, Q1.j_2 listener) {
        super();
        this.mode = 1;
        this.target = listener;
    }

    private final void releaseCallback() {
    }

    @Override
    public final void a() {
        switch (mode) {
            case 0:
                // The intent is null until startWithAd has run; then only the ad is cleared.
                Intent intent = AdLoader.pendingIntent;
                if (intent != null) {
                    ((AdLoadCallback) target).activity.startActivity(intent);
                }
                // Clearing the ad lets AdLoader.loadInterstitial pass its guard and fetch a fresh
                // one.
                AdLoader.interstitialAd = null;
                break;
            default:
                xs listener = (xs) target;
                // Fails off the main thread before any remote call is made.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                Pd.b("Adapter called onAdClosed.");
                try {
                    ((Ma) listener.p).c();
                } catch (RemoteException e) {
                    Pd.i(e, "#007 Could not call remote method.");
                }
                break;
        }
    }

    @Override
    public void c(AdError adError) {
        // Only mode 0 reacts here, by going on to the intent saved by startWithAd and dropping the
        // ad so it can be loaded again; mode 1 ignores this callback.
        if (mode == 0) {
            if (AdLoader.pendingIntent != null) {
                ((AdLoadCallback) target).activity.startActivity(AdLoader.pendingIntent);
            }
            AdLoader.interstitialAd = null;
        }
    }

    @Override
    public final void e() {
        // Mode 0 does nothing here; mode 1 forwards to the listener's p() with the same thread
        // check and error logging as a().
        if (mode != 0) {
            xs listener = (xs) target;
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            Pd.b("Adapter called onAdOpened.");
            try {
                ((Ma) listener.p).p();
            } catch (RemoteException e) {
                Pd.i(e, "#007 Could not call remote method.");
            }
        }
    }
}
