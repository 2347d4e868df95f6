package N0;

/** Stand-in for ProductDetailsParams: product details (a) and offer token (b). */
public final class c_2 {
    public final f_2 a;
    public final String b;

    public c_2(o2.e builder) {
        this.a = (f_2) builder.p;
        this.b = (String) builder.q;
    }
}
