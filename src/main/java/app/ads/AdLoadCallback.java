/*
 * Receives the interstitial load result and updates AdLoader's shared fields. A failure clears
 * both the ad and the loading flag, so a later load may retry. A success stores the ad and
 * registers a mode 0 AdEventHandler on it.
 */
package app.ads;

import L1.J_2;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.W9;

public final class AdLoadCallback extends H1.a_2 {
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(LoadAdError error) {
        AdLoader.interstitialAd = null;
        AdLoader.interstitialLoading = false;
    }

    @Override
    public final void d(Object ad) {
        AdLoader.interstitialAd = (P1.a_2) ad;
        AdLoader.interstitialLoading = false;
        AdEventHandler handler = new AdEventHandler(this);
        W9 interstitial = (W9) AdLoader.interstitialAd;
        try {
            J_2 delegate = interstitial.c;
            // Registration is skipped when the ad's delegate c is null, and a RemoteException is
            // only logged.
            if (delegate != null) {
                delegate.w0(new L1.s_2(handler));
            }
        } catch (RemoteException e) {
            Pd.i(e, "#007 Could not call remote method.");
        }
    }
}
