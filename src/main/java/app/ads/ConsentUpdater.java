/*
 * Passes a consent result on to its listener, then mirrors the current ad consent into analytics.
 * One value derived from canRequestAds fills all four keys, so they are always set together.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentUpdater {
    public final g1_2 consent;
    public final A1.h consentListener;

    public ConsentUpdater(g1_2 consent, A1.h consentListener) {
        this.consent = consent;
        this.consentListener = consentListener;
    }

    public final void updateConsent(N0.d_2 result) {
        g1_2 helper = this.consent;
        consentListener.d(result);
        Bundle bundle = new Bundle();
        ConsentInformation consentChecker = helper.consentInformation;
        // Example: when canRequestAds is false, every key gets "denied".
        String consentValue = consentChecker.canRequestAds() ? "granted" : "denied";
        bundle.putString("analytics_storage", consentValue);
        bundle.putString("ad_storage", consentValue);
        bundle.putString("ad_user_data", consentValue);
        bundle.putString("ad_personalization", consentValue);
        // helper.q is cast to FirebaseAnalytics, and the bundle is queued through its g0_2 as an
        // S_2 task.
        g0_2 analytics = ((FirebaseAnalytics) helper.q).a;
        analytics.b(new S_2(analytics, bundle, 2));
    }
}
