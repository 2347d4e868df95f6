package adsdk.client;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.x7;

import java.util.HashMap;

/** Stand-in for the Google Mobile Ads SDK's flag values (flags), each at its default. */
public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();
    public final HashMap flags = new HashMap();

    public AdsClientConfig() {
        flags.put(A7.K9, A7.K9.value);
    }

    public Object a(x7 flag) {
        Object value = flags.get(flag);
        return value != null ? value : flag.value;
    }
}
