package L1;

import android.content.Context;

import adsdk.client.InitListener;

/**
 * Stand-in for a merged class: the MobileAds SDK state (f() is the one instance; k initializes)
 * and, made with new, the BillingFlowParams fields (a to g) that ByProNoAds fills.
 */
public class F0_2 {
    private static F0_2 sdk;
    public boolean initialized;
    public boolean a;
    public Object b;
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public static synchronized F0_2 f() {
        if (sdk == null) {
            sdk = new F0_2();
        }
        return sdk;
    }

    public void k(Context context, Object listener) {
        initialized = true;
        if (listener != null) {
            ((InitListener) listener).onInitializationComplete("no ad service here");
        }
    }
}
