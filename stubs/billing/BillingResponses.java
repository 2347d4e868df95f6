package billing;

/** Stand-in for the billing library's fixed results. */
public final class BillingResponses {
    public static final BillingResponse NOT_READY = new BillingResponse(-1, "Service not connected.");
    public static final BillingResponse FEATURE_NOT_SUPPORTED = new BillingResponse(-2, "Feature not supported.");
}
