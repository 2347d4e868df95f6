package N0;

/** Stand-in for AcknowledgePurchaseResponseListener. */
public interface a_2 {
    void c(d_2 result);
}
