package billing;

/** Stand-in for a BillingResult as C_2 reads it (responseCode); the same as N0.d_2. */
public class BillingResponse extends N0.d_2 {
    public final int responseCode;

    public BillingResponse(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
    }
}
