package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;

/** Stand-in for a loaded interstitial ad. No ad service runs here, so none is ever made. */
public class W9 extends P1.a_2 {
    public L1.J_2 c;

    @Override
    public void b(Activity activity) {
        if (c != null && c.callback != null) {
            c.callback.callback.onFailedToShow(new AdError(0, "No ad to show."));
        }
    }
}
