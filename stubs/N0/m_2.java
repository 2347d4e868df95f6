package N0;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Store's buy intent request. No Play Store runs here, so nothing is bought:
 * the answer is USER_CANCELED (1) and no purchase is made.
 */
public final class m_2 implements Callable<Bundle> {
    public final b_2 client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Object params;
    public final Bundle extras;

    public m_2(b_2 client, int apiVersion, String productId, String productType, Object params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        // apiVersion, params and extras are ignored, unlike the real request.
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 1);
        response.putString("DEBUG_MESSAGE", "No Play Store here: " + productId + " was not bought.");
        return response;
    }
}
