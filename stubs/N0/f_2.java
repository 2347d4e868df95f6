package N0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ProductDetails: JSON (b), product id (c), type (d), token (f), serialized doc id (g),
 * subscription offers (h, none for in-app); a() gives the one-time offer.
 */
public final class f_2 {
    /** One-time purchase offer: its token (a) and price text. */
    public static final class Offer {
        public final String a;
        public final String formattedPrice;

        public Offer(JSONObject json) {
            this.a = json.optString("offerIdToken", null);
            this.formattedPrice = json.optString("formattedPrice");
        }
    }

    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final Object h;

    public f_2(String json) throws JSONException {
        this.b = new JSONObject(json);
        this.c = b.optString("productId");
        this.d = b.optString("type");
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        this.h = b.optJSONArray("subscriptionOfferDetails");
    }

    public Offer a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer);
    }
}
