package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent manager (one instance in s): p, also read as primary, is the consent
 * information; b gathers consent and tells the listener.
 */
public final class g1_2 {
    public static g1_2 s;
    public final Object p;
    public final Object primary;

    public g1_2(Context context, int kind) {
        this.p = new consent.ConsentChecker();
        this.primary = this.p;
    }

    public void b(Activity activity, A1.h listener) {
        ((r2.N_2) p).update();
        listener.a(null);
    }
}
