package screens;

/**
 * Stand-in for BillingClientStateListener: t disconnected, v setup finished; k hands another
 * billing result on (C_2 forwards it to a BillingResultHandler).
 */
public interface BillingCallback {
    void t();

    void v(billing.BillingResponse billingResult);

    void k(billing.BillingResponse billingResult);
}
