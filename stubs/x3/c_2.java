package x3;

/** Stand-in for the AdRequest.Builder (a merged class; the kind is kept). */
public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
