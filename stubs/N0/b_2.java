package N0;

import android.content.Context;

/** The Play Billing client stand-in under the name N0.b_2; see billing.BillingClient. */
public class b_2 extends billing.BillingClient {
    public final q3.d_2 config;

    public b_2(q3.d_2 config, Context context, h listener) {
        super(context, listener);
        this.config = config;
    }
}
