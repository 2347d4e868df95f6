package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's flag table. */
public final class A7 {
    /** Load ads on a background thread: off here. */
    public static final x7 K9 = new x7("gads:load_on_background_thread", Boolean.FALSE);
    public static Context context;

    /** Sets the flags up for a context; the stand-in keeps the defaults. */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
