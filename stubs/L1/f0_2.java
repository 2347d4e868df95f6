package L1;

/** Stand-in for the billing query/acknowledge params and their builder: p is the value. */
public final class f0_2 {
    public final int kind;
    public Object p;

    public f0_2(int kind) {
        this.kind = kind;
    }

    public f0_2(f0_2 builder) {
        this.kind = builder.kind;
        this.p = builder.p;
    }
}
