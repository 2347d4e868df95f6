package N0;

import java.util.List;

/** Stand-in for PurchasesUpdatedListener. */
public interface h {
    void i(d_2 result, List purchases);
}
