package F1;

/** Stand-in for an AdRequest made from its builder. */
public final class d_2 {
    public final x3.c_2 builder;

    public d_2(x3.c_2 builder) {
        this.builder = builder;
    }
}
