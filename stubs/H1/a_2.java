package H1;

/** Stand-in for InterstitialAdLoadCallback: b failed, d loaded. */
public abstract class a_2 {
    public abstract void b(F1.i_2 error);

    public abstract void d(Object ad);
}
