package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsdk.core.FullScreenCallback;
import com.google.android.gms.ads.AdError;

/** Stand-in for a loaded app open ad. No ad service runs here, so none is ever made. */
public class Z5 {
    /** Holds the full screen callback (o) set before showing. */
    public static final class Content {
        public FullScreenCallback o;
    }

    public final Content b = new Content();

    public void b(Activity activity) {
        if (b.o != null) {
            b.o.onFailedToShow(new AdError(0, "No ad to show."));
        }
    }
}
