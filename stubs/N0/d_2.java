package N0;

/** Stand-in for BillingResult: response code (b) and debug message (a). */
public class d_2 {
    public final String a;
    public final int b;

    public d_2(int code, String debugMessage) {
        this.b = code;
        this.a = debugMessage;
    }

    @Override
    public String toString() {
        return "code " + b + (a == null || a.isEmpty() ? "" : ": " + a);
    }
}
