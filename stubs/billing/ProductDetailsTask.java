package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ads.BillingListener;

/**
 * Stand-in for the product details request: the stand-in store sells one in-app product,
 * "remove_ads"; the details found go to the handler on the client's main-thread handler.
 */
public final class ProductDetailsTask implements Callable {
    public final BillingClient client;
    public final ProductQuery query;
    public final BillingListener handler;
    public final int kind;

    public ProductDetailsTask(BillingClient client, ProductQuery query, BillingListener handler, int kind) {
        this.client = client;
        this.query = query;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object call() throws JSONException {
        final ArrayList details = new ArrayList();
        for (Object item : query.productList) {
            Product product = (Product) item;
            // Only this one product is answered, with fixed details and price, unlike the billing
            // library, which asks Google Play about each listed product.
            if ("remove_ads".equals(product.productId) && "inapp".equals(product.productType)) {
                JSONObject json = new JSONObject()
                        .put("productId", product.productId)
                        .put("type", product.productType)
                        .put("title", "Remove ads")
                        .put("name", "Remove ads")
                        .put("packageName", client.e_2.getPackageName())
                        .put("oneTimePurchaseOfferDetails", new JSONObject()
                                .put("formattedPrice", "US$1.99")
                                .put("priceAmountMicros", 1990000)
                                .put("priceCurrencyCode", "USD")
                                .put("offerIdToken", "remove_ads_offer"));
                details.add(new N0.f_2(json.toString()));
            }
        }
        client.c.post(new Runnable() {
            @Override
            public void run() {
                handler.replacePurchases(details);
            }
        });
        return null;
    }
}
