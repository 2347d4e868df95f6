package N0;

import java.util.List;

/** Stand-in for PurchasesResponseListener. */
public interface g_2 {
    void a(d_2 result, List purchases);
}
