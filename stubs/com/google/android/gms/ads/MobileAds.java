package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads SDK's entry point (battery screens' name): no ad service to start. */
public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    /** Initializes the SDK. */
    public static void a(Context context) {
        // Only sets the flag, unlike MobileAds.initialize, which starts the ads SDK.
        initialized = true;
    }
}
