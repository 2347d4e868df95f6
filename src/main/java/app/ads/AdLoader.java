/*
 * Holds the process-wide ad state and the entry points that use it. requestConsent gathers consent
 * and, once consent allows ads, runs a one-time start call. loadNativeAd and loadInterstitial
 * issue requests; loadInterstitial is guarded so at most one interstitial is loading or held.
 * startWithAd shows the held interstitial when enough time has passed and otherwise launches the
 * intent directly. It leaves the intent in pendingIntent, where AdEventHandler starts it after the
 * ad.
 */
package app.ads;

import L1.F0_2;
import L1.F_2;
import L1.Z0;
import L1.y0_2;
import L1.z0_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.measurement.g1_2;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdLoader {
    /**
     * Flipped by requestConsent's getAndSet, so the start call runs at most once per process.
     */
    public static final AtomicBoolean nativeInitialized = new AtomicBoolean(false);
    public static P1.a_2 interstitialAd = null;
    /**
     * Set by loadInterstitial and cleared by either AdLoadCallback outcome.
     */
    public static boolean interstitialLoading = false;
    public static Intent pendingIntent = null;

    /**
     * Minimum gap, in milliseconds, between two interstitial showings in startWithAd.
     */
    public static final long adIntervalMillis = 35000;
    public static g1_2 consentHelper;

    public static void loadNativeAd(Activity activity){
        F1.b_2 builder = new F1.b_2(activity, "YOUR_NATIVE_AD_UNIT_ID");
        F_2 eventLogger = builder.b;
        SharedCallback handler = new SharedCallback(activity, 4);
        try {
            eventLogger.r0(new k9(handler, 1));
        } catch (RemoteException e) {
            Pd.h("Failed to add google native ad listener", e);
        }
        try {
            eventLogger.i1(new x8(4, false, -1, false, 1, null, true, 0, 0, false, 1 - 1));
        } catch (RemoteException e2) {
            Pd.h("Failed to specify native ad options", e2);
        }
        F1.c_2 adRequest = builder.a();
        y0_2 requestBuilder = new y0_2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        z0_2 request = new z0_2(requestBuilder);
        Context context = adRequest.a;
        A7.a(context);
        // When both flags are true, the load runs on the Jd.b executor and this method returns at
        // once; otherwise the request is sent on the calling thread.
        if (((Boolean) X7.c.q()).booleanValue() && ((Boolean) L1.r_2.d.c.a(A7.K9)).booleanValue()) {
            Jd.b.execute(new Gx(adRequest, 7, request));
            return;
        }
        try {
            adRequest.b.u3(Z0.a(context, request));
        } catch (RemoteException e3) {
            Pd.e("Failed to load ad.", e3);
        }
    }

    public static void requestConsent(Activity activity){
        Context context2 = activity.getApplicationContext();
        // Lazily creates the shared g1_2 instance, so repeated calls reuse one helper.
        if (g1_2.instance == null) {
            g1_2.instance = new g1_2(context2, 9);
        }
        consentHelper = g1_2.instance;
        consentHelper.gatherConsent(activity, new A1.h(activity, 7));

        // The start call needs canRequestAds to be true, and it runs only for the first call that
        // sees it.
        if (consentHelper.consentInformation.canRequestAds() && !nativeInitialized.getAndSet(true)) {
            F0_2.f().k(activity, null);
        }
    }

    public static void loadInterstitial(Activity activity) {
        // Returns early while a request is in flight or an ad is already held; AdLoadCallback
        // resets both.
        if (interstitialLoading || interstitialAd != null) {
            return;
        }
        interstitialLoading = true;
        P1.a_2.a(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new F1.d_2(new x3.c_2(8)), new AdLoadCallback(activity));
    }

    public static void startWithAd(Activity activity, Intent intent)
    {
        long timeMillis = Calendar.getInstance().getTime().getTime();
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("WiFi Analyzer and Speed Test 5G", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing timestamp reads as 0, so the first call passes the time check whenever an ad
        // is loaded. Example: last shown at 100000 and now 130000 gives a gap of 30000, which is
        // not above 35000, so the intent starts directly.
        long longTimeShown = sharedPreferences.getLong("LongTimeShowAdOpen", 0);
        pendingIntent = intent;
        if (timeMillis - longTimeShown > adIntervalMillis && interstitialAd != null) {
            // The timestamp is stored before showing, so the next gap counts from this showing.
            editor.putLong("LongTimeShowAdOpen", timeMillis).apply();
            interstitialAd.b(activity);
        } else {
            activity.startActivity(intent);
        }
    }
}
