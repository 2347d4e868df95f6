package N0;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the older buy intent request; answers as N0.m_2 does (USER_CANCELED). */
public final class l_2 implements Callable<Bundle> {
    public final m_2 request;

    public l_2(b_2 client, String productId, String productType, int kind) {
        // kind is ignored; the answer is always USER_CANCELED.
        this.request = new m_2(client, 6, productId, productType, null, new Bundle());
    }

    @Override
    public Bundle call() {
        return request.call();
    }
}
