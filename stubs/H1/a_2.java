package H1;

/** Stand-in for InterstitialAdLoadCallback: b failed, d loaded. */
public abstract class a_2 {
    public abstract void b(com.google.android.gms.ads.LoadAdError error);

    public abstract void d(Object ad);
}
