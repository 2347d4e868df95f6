package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for a merged Google SDK runnable: kind 7 sends a native ad request, kind 16 answers a
 * product details query that timed out with an empty list.
 */
public final class Gx implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public Gx(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 7) {
            F1.c_2 request = (F1.c_2) a;
            try {
                request.b.u3(L1.Z0.a(request.a, (L1.z0_2) b));
            } catch (RemoteException e) {
                Pd.e("Failed to load ad.", e);
            }
        } else {
            ((app.ads.BillingListener) b).replacePurchases(new ArrayList());
        }
    }
}
