package D;

/** Stand-in for BillingFlowParams.SubscriptionUpdateParams: mode (a), old token (b), transaction id (c). */
public final class d_2 {
    public int a;
    public String b;
    public String c;
}
