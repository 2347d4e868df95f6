package q3;

/** Stand-in for the billing client's pending purchases setting (kind kept). */
public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
