package adsdk.client;

import android.content.Context;

/** Stand-in for MobileAds: initialize goes to the one SDK state, L1.F0_2. */
public final class MobileAdsCore {
    private static final MobileAdsCore instance = new MobileAdsCore();

    public static MobileAdsCore getInstance() {
        return instance;
    }

    public void initialize(Context context, InitListener listener) {
        L1.F0_2.f().k(context, listener);
    }
}
