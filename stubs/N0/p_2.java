package N0;

import com.google.android.gms.internal.play_billing.B0_2;

/** Stand-in for the billing log entry maker. */
public final class p_2 {
    public static B0_2 a(int reason, int operation, d_2 result) {
        return new B0_2(reason, operation, result);
    }
}
