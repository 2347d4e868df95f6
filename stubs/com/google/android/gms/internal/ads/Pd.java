package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log. */
public final class Pd {
    public static void b(String message) { Log.d("Ads", message); }
    public static void e(String message, Throwable t) { Log.e("Ads", message, t); }
    public static void h(String message, Throwable t) { Log.w("Ads", message, t); }
    public static void i(Throwable t, String message) { Log.w("Ads", message, t); }
}
