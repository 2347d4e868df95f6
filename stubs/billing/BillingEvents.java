package billing;

/** Stand-in for the billing library's log entries. */
public final class BillingEvents {
    public static com.google.android.gms.internal.play_billing.B0_2 create(int reason, int operation, N0.d_2 result) {
        return new com.google.android.gms.internal.play_billing.B0_2(reason, operation, result);
    }
}
