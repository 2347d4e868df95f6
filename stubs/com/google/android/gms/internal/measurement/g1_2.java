package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Stand-in for the consent manager (one instance in instance): consentInformation is the consent
 * information; gatherConsent gathers consent and tells the listener.
 */
public final class g1_2 {
    public static g1_2 instance;
    public final ConsentInformation consentInformation;

    public g1_2(Context context, int kind) {
        this.consentInformation = new ConsentInformation();
    }

    public void gatherConsent(Activity activity, A1.h listener) {
        consentInformation.update();
        listener.a(null);
    }
}
