package N0;

/** Stand-in for the billing library's fixed BillingResults. */
public final class r_2 {
    public static final d_2 a = new d_2(0, "");
    public static final d_2 f = new d_2(-2, "Client does not support extra params.");
    public static final d_2 j = new d_2(-1, "Service connection is disconnected.");
    public static final d_2 k = new d_2(-3, "Timeout communicating with service.");
    public static final d_2 l = new d_2(-2, "Client does not support subscriptions.");
    public static final d_2 m = new d_2(-2, "Client does not support multi-item purchases.");
    public static final d_2 n = new d_2(-2, "Client does not support offer_id_token.");
    public static final d_2 o = new d_2(-2, "Client does not support ProductDetails.");
    public static final d_2 q = new d_2(5, "Invalid PurchasesUpdatedListener.");

    public static d_2 a(String debugMessage, int code) {
        return new d_2(code, debugMessage);
    }
}
