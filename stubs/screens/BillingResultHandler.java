package screens;

/** Stand-in for a billing result listener type that C_2 forwards to. */
public interface BillingResultHandler {
    void onResult(billing.BillingResponse billingResult);
}
