package L1;

import adsdk.client.AdsClientConfig;

/** Stand-in for the SDK's client holder: c reads the flag values. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdsClientConfig c = AdsClientConfig.instance;
}
