package F1;

/** Stand-in for a LoadAdError. */
public final class i_2 extends com.google.android.gms.internal.ads.Wb {
    public i_2(int code, String message) {
        super(code, message);
    }
}
