package listeners;

import android.view.View;

import com.calvetec.care.ByProNoAds;

/** Kind 3: ByProNoAds' buy button launches the purchase flow for the product found by the query. */
public final class ViewClickListener implements View.OnClickListener {
    public final ByProNoAds activity;
    public final int kind;

    public ViewClickListener(ByProNoAds activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The product details arrive from the query started when the client connects; before
        // that the list is empty and the click does nothing.
        if (!activity.pendingPurchases.isEmpty()) {
            // Only the first queried product is bought. kind is not read.
            activity.launchPurchaseFlow((N0.f_2) activity.pendingPurchases.get(0));
        }
    }
}
