package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the mobile ads SDK's logger (battery screens' name). */
public final class m20 {
    private m20() {
    }

    /** Logs an error. */
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
