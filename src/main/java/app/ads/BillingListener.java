/*
 * Reacts to billing results for the ByProNoAds screen. Purchase updates and query results lead to
 * acknowledgePurchase. c stores the isRemoveAd flag and restarts MainActivity with no transition
 * animation. Every handler acts only when result.b is 0.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.calvetec.care.ByProNoAds;
import com.calvetec.care.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class BillingListener implements N0.g_2, N0.h, N0.a_2 {
    public final ByProNoAds ads;

    public BillingListener(ByProNoAds ads) {
        this.ads = ads;
    }

    @Override
    public void a(N0.d_2 result, List purchases) {
        if (result.b == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A missing purchaseState defaults to 1 and passes the check; a missing
                // acknowledged flag defaults to true, so such a purchase is skipped.
                if (purchase.c.optInt("purchaseState", 1) != 4 &&
                    !purchase.c.optBoolean("acknowledged", true)) {
                    ads.acknowledgePurchase(purchase);
                }
            }
        }
    }

    /**
     * Replaces, rather than merges, the contents of ads.pendingPurchases.
     */
    public void replacePurchases(ArrayList purchases) {
        ads.pendingPurchases.clear();
        ads.pendingPurchases.addAll(purchases);
    }

    @Override
    public void c(N0.d_2 result) {
        if (result.b == 0) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ads.premiumPrefs.q;
            editor.putBoolean("isRemoveAd", true);
            editor.apply();
            ads.finish();
            ads.overridePendingTransition(0, 0);
            ads.startActivity(new Intent(ads.getApplicationContext(), MainActivity.class));
            ads.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void i(N0.d_2 result, List purchases) {
        if (result.b == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Unlike a(), each purchase here is acknowledged without checking its state or
                // acknowledged flag.
                ads.acknowledgePurchase(purchase);
            }
        }
    }
}
