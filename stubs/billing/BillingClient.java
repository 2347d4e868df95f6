package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import N0.d_2;
import N0.r_2;
import screens.BillingCallback;

/**
 * Stand-in for the Play Billing client (also named N0.b_2). No Play Store runs here: the client
 * connects to its own store, which sells one product and owns only what a test put there with
 * setTestPurchase; a purchase flow answers USER_CANCELED (see N0.m_2).
 */
public class BillingClient {
    /**
     * Static and shared by every client in the process, so purchases set by one test stay until
     * clearTestPurchases. The library reads purchases from the Play Store instead.
     */
    private static final List<String> ownedPurchases = new ArrayList<>();

    /** For tests only: the store owns this purchase (Play's purchase JSON). */
    public static synchronized void setTestPurchase(String purchaseJson) {
        ownedPurchases.add(purchaseJson);
    }

    public static synchronized void clearTestPurchases() {
        ownedPurchases.clear();
    }

    public String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Its q holds the PurchasesUpdatedListener. */
    public o2.e d;
    public Context e_2;
    public boolean i = true;
    public boolean k = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public boolean u = false;
    public boolean productDetailsSupported = true;
    public Object t = new Object();
    private boolean connected;
    private ExecutorService executor;

    public BillingClient(Context context, N0.h listener) {
        this.e_2 = context.getApplicationContext();
        this.d = new o2.e(0);
        this.d.q = listener;
    }

    public void d(BillingCallback listener) {
        startConnection(listener);
    }

    public void startConnection(BillingCallback listener) {
        // Connects and answers OK at once on the calling thread, whereas the library binds to the
        // Play Store and reports setup later.
        connected = true;
        executor = Executors.newSingleThreadExecutor();
        listener.v(new BillingResponse(0, ""));
    }

    public boolean b() {
        return isReady();
    }

    public boolean isReady() {
        return connected;
    }

    public void i(Object logEntry) {
        logEvent(logEntry);
    }

    public void logEvent(Object logEntry) {
        Log.d("BillingClient", String.valueOf(logEntry));
    }

    public Handler getHandler() {
        return c;
    }

    public d_2 getConnectionResponse() {
        return connected ? r_2.a : r_2.j;
    }

    public Future h(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executeAsync(task, timeoutMillis, onTimeout, handler);
    }

    /** Runs the task off the main thread; onTimeout runs on handler if it is not done in time. */
    public Future executeAsync(Callable task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            return null;
        }
        final Future future = executor.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** Reports a purchase flow result to the PurchasesUpdatedListener. */
    public void f(d_2 result) {
        ((N0.h) d.q).i(result, null);
    }

    /** Acknowledges the owned purchase whose token is params.p. */
    public void a(L1.f0_2 params, N0.a_2 listener) {
        if (!connected) {
            listener.c(r_2.j);
            return;
        }
        synchronized (BillingClient.class) {
            for (int index = 0; index < ownedPurchases.size(); index++) {
                Purchase purchase = purchase(ownedPurchases.get(index));
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token.equals(params.p)) {
                    try {
                        ownedPurchases.set(index, purchase.c.put("acknowledged", true).toString());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.c(r_2.a);
                    return;
                }
            }
        }
        // An unknown token answers ITEM_NOT_OWNED (8) here, with no Play Store call.
        listener.c(r_2.a("Item not owned", 8));
    }

    /** Answers the owned purchases of product type params.p. */
    public void c(L1.f0_2 params, N0.g_2 listener) {
        if (!connected) {
            listener.a(r_2.j, new ArrayList());
            return;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String json : ownedPurchases) {
                Purchase purchase = purchase(json);
                // A stored purchase with no type counts as inapp.
                if (purchase.c.optString("type", "inapp").equals(params.p)) {
                    purchases.add(purchase);
                }
            }
        }
        listener.a(r_2.a, purchases);
    }

    private static Purchase purchase(String json) {
        try {
            return new Purchase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void endConnection() {
        connected = false;
        if (executor != null) {
            executor.shutdown();
        }
    }
}
