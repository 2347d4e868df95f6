/*
 * Activity screen that builds a billing client in onCreate, passes it "inapp" query parameters on
 * every resume, and can acknowledge a purchase or start a purchase flow for a product.
 * launchPurchaseFlow validates the product parameters, fills flow parameters with defaults, then
 * walks the client's capability flags in turn. Each failing capability check sends a coded entry
 * to client.i, and most also pass their result to client.f. When every check passes it waits up to
 * five seconds for a response Bundle and starts ProxyBillingActivity with the PendingIntent it
 * carries. The billingClient and activity fields set in onCreate must exist before onResume or
 * launchPurchaseFlow runs.
 */
package com.calvetec.care;

import L1.F0_2;
import L1.f0_2;

import N0.b_2;
import N0.c_2;
import N0.h;
import N0.l_2;
import N0.m_2;
import N0.p_2;
import N0.r_2;

import listeners.ViewClickListener;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import app.ads.SharedCallback;

import app.ads.BillingListener;
import app.ads.overlay.OnClickHandler;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import o2.e;

import org.json.JSONObject;

import q3.d_2;

public class ByProNoAds extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Created in onCreate with (this, 8); its p field is read as the SharedPreferences that hold
     * the "Premium" and "isRemoveAd" flags.
     */
    public e premiumPrefs;
    /**
     * Built once in onCreate and shared by onResume, acknowledgePurchase and launchPurchaseFlow,
     * so each of those depends on onCreate having run first; onResume and acknowledgePurchase each
     * pass it a new BillingListener bound to this activity.
     */
    public b_2 billingClient;
    public ArrayList pendingPurchases;
    /**
     * Self reference set in onCreate; launchPurchaseFlow uses it as the activity that starts the
     * purchase screen and whose own intent is checked for a PROXY_PACKAGE extra.
     */
    public ByProNoAds activity;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Wires the screen before any billing work: reads the premium flags, creates the pending list
     * and the client, calls client.d with a SharedCallback, then attaches the paid-button
     * listener. Android always runs onCreate before onResume, which dereferences billingClient, so
     * the client must be assigned here.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427358);
        findViewById(2131231004).setOnClickListener(new OnClickHandler(this, 1));
        ActivityTaskRegistry.register(this, new ActivityTask(this, 1));
        this.premiumPrefs = new e(this, 8);
        // The helper's p field is cast to SharedPreferences; any other type there would throw
        // ClassCastException and abort onCreate.
        SharedPreferences prefs = (SharedPreferences) this.premiumPrefs.p;
        // A missing "Premium" key reads as 0, the same as an explicit 0, so only a stored non-zero
        // value takes the premium branch.
        int premiumStatus = prefs.getInt("Premium", 0);
        if (premiumStatus != 0) {
            // Premium active
        } else {
            prefs.getBoolean("isRemoveAd", false);
        }
        this.activity = this;
        this.pendingPurchases = new ArrayList();
        d_2 billingConfig = new d_2(9);
        BillingListener billingListener = new BillingListener(this);
        this.billingClient = new b_2(billingConfig, this, billingListener);
        // client.d is called right after the client is built and before any other client method,
        // with a SharedCallback in mode 3 bound to this activity.
        this.billingClient.d(new SharedCallback(this, 3));
        TextView paidButton = findViewById(2131231335);
        paidButton.setOnClickListener(new ViewClickListener(this, 3));
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, for example
     * after the ProxyBillingActivity started by launchPurchaseFlow closes, and each time passes
     * "inapp" parameters with a new BillingListener to client.c.
     */
    @Override
    public final void onResume() {
        super.onResume();
        b_2 client = this.billingClient;
        // The type string is set on a mutable f0_2, which is then wrapped in a second f0_2 built
        // from it; only the wrapper goes to the client.
        f0_2 params = new f0_2(3);
        params.p = "inapp";
        f0_2 queryParams = new f0_2(params);
        client.c(queryParams, new BillingListener(this));
    }

    /**
     * Acts only on purchases whose JSON says they are unacknowledged: optBoolean defaults to true,
     * so a missing "acknowledged" key counts as acknowledged and nothing is sent. Example:
     * {"acknowledged":false,"purchaseToken":"t1"} sends "t1" through client.a with a new
     * BillingListener.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.c.optBoolean("acknowledged", true)) {
            b_2 client = this.billingClient;
            JSONObject json = purchase.c;
            // org.json returns the fallback when "token" is absent, so "token" wins over
            // "purchaseToken"; if neither key exists optString yields the empty string, not null.
            String token = json.optString("token", json.optString("purchaseToken"));

            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                f0_2 params = new f0_2(2);
                params.p = token;
                client.a(params, new BillingListener(this));
            }
        }
    }

    /**
     * Builds one product parameter entry, validates it, fills default flow parameters and then
     * walks the client's capability checks. Every exit either throws for bad input, returns after
     * starting ProxyBillingActivity, or sends a coded failure entry to client.i.
     */
    public final void launchPurchaseFlow(N0.f_2 productDetails) {
        e paramsBuilder = new e(4);
        paramsBuilder.p = productDetails;
        // The offer token is copied only when productDetails.a() and its a field are both
        // non-null; otherwise q stays unset, which the next check allows only while details.h is
        // null.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String offerToken = productDetails.a().a;
            if (offerToken != null) {
                paramsBuilder.q = offerToken;
            }
        }

        N0.f_2 details = (N0.f_2) paramsBuilder.p;
        if (details == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        } else if (details.h != null && (String) paramsBuilder.q == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        } else {
            // The c_2 entry built from paramsBuilder goes through b3.d_2.m, and the result is
            // copied into an ArrayList that the checks below walk and that later becomes
            // flowParams.g.
            b3.e singleParams = b3.d_2.m(new c_2(paramsBuilder));
            ArrayList paramsList = new ArrayList(singleParams);
            boolean hasParams = !paramsList.isEmpty();
            if (!hasParams) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            } else {
                c_2 firstParams = (c_2) paramsList.get(0);

                // Rule: every entry is non-null and shares the first entry's product type d,
                // except that an entry of type "play_pass_subs" may differ; index 0 is skipped in
                // the type comparison because it is the reference.
                for (int index = 0; index < paramsList.size(); ++index) {
                    c_2 params = (c_2) paramsList.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }

                    if (index != 0) {
                        N0.f_2 paramsDetails = params.a;
                        if (!paramsDetails.d.equals(firstParams.a.d) && !paramsDetails.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }

                String packageName = firstParams.a.b.optString("packageName");
                Iterator paramsIterator = paramsList.iterator();

                // Package names must equal the first entry's "packageName" unless either side is
                // "play_pass_subs"; optString gives the empty string for a missing key, so two
                // entries without one still match.
                while (paramsIterator.hasNext()) {
                    c_2 params = (c_2) paramsIterator.next();
                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }

                F0_2 flowParams = new F0_2();
                // a is true when the first product carries a non-empty packageName. The
                // extra-params check further down counts it, so a client without k then fails with
                // code 18 even though no other extra was given.
                flowParams.a = hasParams && !((c_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
                flowParams.d = null;
                flowParams.e = null;
                // Old-purchase data and an original external transaction id are mutually
                // exclusive; both are passed as null here, and TextUtils.isEmpty returns true for
                // null, so neither flag is set.
                boolean hasOldPurchase = !TextUtils.isEmpty((CharSequence) null) || !TextUtils.isEmpty((CharSequence) null);
                boolean hasExternalTransactionId = !TextUtils.isEmpty((CharSequence) null);
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                } else {
                    // Defaults for the update parameters: no old purchase token (b), proration
                    // mode 0 (a) and no original external transaction id (c); later code adds each
                    // to the extras only when it is set.
                    D.d_2 updateParams = new D.d_2();
                    updateParams.b = null;
                    updateParams.a = 0;
                    updateParams.c = null;
                    flowParams.f = updateParams;
                    // b starts as an empty list and g holds the product entries; the launch code
                    // copies b into skuDetailsList and iterates g.
                    flowParams.b = new ArrayList();
                    flowParams.c = false;
                    flowParams.g = com.google.android.gms.internal.play_billing.e.o(paramsList);
                    b_2 client = this.billingClient;
                    Activity launchingActivity = this.activity;
                    // The launch needs client.d and its q field; if either is null only code 12
                    // with r_2.q goes to client.i, and client.f is not called.
                    if (client.d != null && (h) client.d.q != null) {
                        N0.d_2 result;
                        // Labelled blocks route the outcomes: break logged ends in
                        // client.i(logEntry) and then client.f(result); break reported skips that
                        // call because its entry was already sent; the failure exit further in
                        // sends its own entry and calls client.f before returning.
                        reported:
                        {
                            B0_2 logEntry;
                            logged:
                            {
                                // When client.b() is false the result is r_2.j with code 2, sent
                                // to client.i and then to client.f.
                                if (!client.b()) {
                                    result = r_2.j;
                                    logEntry = p_2.a(2, 2, result);
                                } else {
                                    ArrayList skuDetailsList = new ArrayList();
                                    skuDetailsList.addAll((ArrayList) flowParams.b);
                                    com.google.android.gms.internal.play_billing.e productParamsList = (com.google.android.gms.internal.play_billing.e) flowParams.g;
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    com.google.android.material.datepicker.f_2.i(skuIterator.hasNext() ? skuIterator.next() : null);
                                    com.google.android.gms.internal.play_billing.c_2 productIterator = (com.google.android.gms.internal.play_billing.c_2) productParamsList.iterator();
                                    // Only the first entry of g is read here; its id c and type d
                                    // become the primary item for the launch, and later entries
                                    // are added as additional SKUs.
                                    c_2 selectedParams = (c_2) (productIterator.hasNext() ? productIterator.next() : null);
                                    N0.f_2 selectedDetails = selectedParams.a;
                                    String productId = selectedDetails.c;
                                    String productType = selectedDetails.d;
                                    // Products of type "subs" need client.i set; otherwise the
                                    // flow falls through to code 9 with r_2.l.
                                    if (!productType.equals("subs") || client.i) {
                                        D.d_2 currentUpdateParams;
                                        b_2 reportingClient;
                                        N0.d_2 failure;
                                        int failureCode;
                                        // Any extra parameter (account id, profile id, original
                                        // external transaction id, non-zero proration mode, the
                                        // packageName flag a or a personalized offer) needs
                                        // client.k. Example: a product with a packageName sets a,
                                        // so with k false the result is r_2.f with code 18,
                                        // handled at the shared failure exit.
                                        if (((String) flowParams.d != null || (String) flowParams.e != null
                                                || (String) (currentUpdateParams = (D.d_2) flowParams.f).c != null || currentUpdateParams.a != 0 || flowParams.a || flowParams.c) && !client.k) {
                                            reportingClient = client;
                                            o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            failure = r_2.f;
                                            failureCode = 18;
                                        } else {
                                            launchFailed:
                                            {
                                                int errorCode;
                                                // More than one item needs client.o; otherwise the
                                                // result is r_2.m with code 19.
                                                if (skuDetailsList.size() > 1 && !client.o) {
                                                    o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                                    result = r_2.m;
                                                    errorCode = 19;
                                                } else {
                                                    // Purchases with product entries need client.p; with
                                                    // a non-empty list and p false the flow gives code
                                                    // 20 with r_2.o.
                                                    if (productParamsList.isEmpty() || client.p) {
                                                        Activity startingActivity;
                                                        Future future;
                                                        int launchErrorCode;
                                                        // With k set, a parameter Bundle is assembled and
                                                        // sent through an m_2 task; without k, an l_2 task
                                                        // gets only the product id and type.
                                                        // launchErrorCode, 78 or 80, tags a non-zero
                                                        // response code when the response Bundle is null.
                                                        if (client.k) {
                                                            boolean pendingPurchasesEnabled = client.l;
                                                            client.t.getClass();
                                                            client.t.getClass();
                                                            boolean alternativeBillingEnabled = client.u;
                                                            String libraryVersion = client.b;
                                                            // Each key is added only when its value is set, so
                                                            // defaults such as proration mode 0 or empty account
                                                            // and profile ids never appear in the bundle.
                                                            Bundle extras = new Bundle();
                                                            extras.putString("playBillingLibraryVersion", libraryVersion);
                                                            int prorationMode = ((D.d_2) flowParams.f).a;
                                                            if (prorationMode != 0) {
                                                                extras.putInt("prorationMode", prorationMode);
                                                            }

                                                            if (!TextUtils.isEmpty((String) flowParams.d)) {
                                                                extras.putString("accountId", (String) flowParams.d);
                                                            }

                                                            if (!TextUtils.isEmpty((String) flowParams.e)) {
                                                                extras.putString("obfuscatedProfileId", (String) flowParams.e);
                                                            }

                                                            if (flowParams.c) {
                                                                extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                            }

                                                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                            }

                                                            if (!TextUtils.isEmpty((String) ((D.d_2) flowParams.f).b)) {
                                                                extras.putString("oldSkuPurchaseToken", (String) ((D.d_2) flowParams.f).b);
                                                            }

                                                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                extras.putString("oldSkuPurchaseId", (String) null);
                                                            }

                                                            if (!TextUtils.isEmpty((String) ((D.d_2) flowParams.f).c)) {
                                                                extras.putString("originalExternalTransactionId", (String) ((D.d_2) flowParams.f).c);
                                                            }

                                                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                extras.putString("paymentsPurchaseParams", (String) null);
                                                            }

                                                            if (pendingPurchasesEnabled) {
                                                                extras.putBoolean("enablePendingPurchases", true);
                                                            }

                                                            if (alternativeBillingEnabled) {
                                                                extras.putBoolean("enableAlternativeBilling", true);
                                                            }

                                                            // skuDetailsList is a copy of flowParams.b, which is
                                                            // set to an empty list above, so for flows built
                                                            // here the branch that walks productParamsList fills
                                                            // the extras.
                                                            boolean noSkuDetails = skuDetailsList.isEmpty();
                                                            F0_2 launchParams = flowParams;
                                                            String launchProductType;
                                                            String launchProductId;
                                                            c_2 launchProductParams;
                                                            Activity targetActivity;
                                                            int hasPackageName;
                                                            if (!noSkuDetails) {
                                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                new ArrayList<>();
                                                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                                                if (skuDetailsIterator.hasNext()) {
                                                                    com.google.android.material.datepicker.f_2.i(skuDetailsIterator.next());
                                                                    throw null;
                                                                }

                                                                if (!skuDetailsTokens.isEmpty()) {
                                                                    extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                                }

                                                                if (skuDetailsList.size() > 1) {
                                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                                    launchProductType = productType;
                                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                                    int size = skuDetailsList.size();
                                                                    launchProductId = productId;
                                                                    if (1 < size) {
                                                                        com.google.android.material.datepicker.f_2.i(skuDetailsList.get(1));
                                                                        throw null;
                                                                    }
                                                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                    launchProductParams = selectedParams;
                                                                    targetActivity = launchingActivity;
                                                                    hasPackageName = 1;
                                                                } else {
                                                                    launchProductId = productId;
                                                                    launchProductType = productType;
                                                                    hasPackageName = 1;
                                                                    launchProductParams = selectedParams;
                                                                    targetActivity = launchingActivity;
                                                                }
                                                            } else {
                                                                launchProductId = productId;
                                                                launchProductType = productType;
                                                                // Sized for every entry after the first, since entry
                                                                // 0 is the primary product handed to the launch task
                                                                // by id and type; with one entry the capacity is 0.
                                                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                                                targetActivity = launchingActivity;
                                                                int index = 0;
                                                                // Per entry: f joins skuDetailsTokens when
                                                                // non-empty, b always joins the offer list, g joins
                                                                // serializedDocIds when non-empty, and entries after
                                                                // index 0 add their id c and type d as additional
                                                                // SKUs. Example: a single entry yields a one-element
                                                                // offer list and no additional SKUs, so those keys
                                                                // are left out.
                                                                while (index < productParamsList.size()) {
                                                                    c_2 productParams = (c_2) productParamsList.get(index);
                                                                    N0.f_2 productParamsDetails = productParams.a;
                                                                    if (!productParamsDetails.f.isEmpty()) {
                                                                        skuDetailsTokens.add(productParamsDetails.f);
                                                                    }
                                                                    offerIdTokens.add(productParams.b);
                                                                    if (!TextUtils.isEmpty(productParamsDetails.g)) {
                                                                        serializedDocIds.add(productParamsDetails.g);
                                                                    }
                                                                    if (index > 0) {
                                                                        additionalSkus.add(((c_2) productParamsList.get(index)).a.c);
                                                                        additionalSkuTypes.add(((c_2) productParamsList.get(index)).a.d);
                                                                    }
                                                                    index++;
                                                                }
                                                                launchProductParams = selectedParams;
                                                                hasPackageName = 1;
                                                                // This key is always written on this path, so the
                                                                // check below requires client.m for every launch
                                                                // built from product entries.
                                                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                                if (!skuDetailsTokens.isEmpty()) {
                                                                    extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                                }
                                                                if (!serializedDocIds.isEmpty()) {
                                                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                                }
                                                                if (!additionalSkus.isEmpty()) {
                                                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                }
                                                            }

                                                            // Without client.m the flow stops with r_2.n; the
                                                            // code 21 entry is sent to client.i here and break
                                                            // reported skips the shared client.i call, so only
                                                            // client.f follows.
                                                            if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                                                result = r_2.n;
                                                                client.i(p_2.a(21, 2, result));
                                                                break reported;
                                                            }

                                                            // hasPackageName starts at 1 and drops to 0 when the
                                                            // primary product has no packageName; it feeds the
                                                            // API version choice below.
                                                            if (!TextUtils.isEmpty(launchProductParams.a.b.optString("packageName"))) {
                                                                extras.putString("skuPackageName", launchProductParams.a.b.optString("packageName"));
                                                            } else {
                                                                hasPackageName = 0;
                                                            }

                                                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                extras.putString("accountName", (String) null);
                                                            }

                                                            // The launching activity's own intent may carry a
                                                            // PROXY_PACKAGE extra; that package and its
                                                            // versionName from PackageManager go into the
                                                            // extras, with "package not found" when the lookup
                                                            // throws NameNotFoundException. A null intent is
                                                            // only logged.
                                                            Intent intent = targetActivity.getIntent();
                                                            if (intent == null) {
                                                                o_2.e("BillingClient", "Activity's intent is null.");
                                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                                extras.putString("proxyPackage", proxyPackage);

                                                                try {
                                                                    extras.putString("proxyPackageVersion", client.e_2.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                                } catch (PackageManager.NameNotFoundException ex) {
                                                                    extras.putString("proxyPackageVersion", "package not found");
                                                                }
                                                            }

                                                            // The API version goes by priority: 17 when client.p
                                                            // is set and there are product entries, else 15 when
                                                            // client.n is set and a package name is present,
                                                            // else 9 when client.l is set, else 6. Example: p
                                                            // false, n true and a packageName give 15.
                                                            int apiVersion = client.p && !productParamsList.isEmpty() ? 17
                                                                    : client.n && hasPackageName != 0 ? 15 : client.l ? 9 : 6;
                                                            m_2 launchTask = new m_2(reportingClient = client, apiVersion, launchProductId, launchProductType, launchParams, extras);
                                                            Handler handler = client.c;
                                                            startingActivity = targetActivity;
                                                            // client.h gets the task, 5000 ms and Handler c and
                                                            // returns the Future read below; a null Future is
                                                            // handled as code 25 with r_2.j.
                                                            future = client.h(launchTask, 5000L, null, handler);
                                                            launchErrorCode = 78;
                                                        } else {
                                                            startingActivity = launchingActivity;
                                                            reportingClient = client;
                                                            future = reportingClient.h(new l_2(reportingClient, productId, productType, 2), 5000L, null, reportingClient.c);
                                                            launchErrorCode = 80;
                                                        }

                                                        try {
                                                            if (future == null) {
                                                                N0.d_2 failedResult = r_2.j;
                                                                reportingClient.i(p_2.a(25, 2, failedResult));
                                                                reportingClient.f(failedResult);
                                                                return;
                                                            }

                                                            // Blocks the calling thread for at most 5000 ms;
                                                            // TimeoutException or CancellationException gives
                                                            // code 4 with r_2.k and any other exception code 5
                                                            // with r_2.j, both handled at the shared failure
                                                            // exit.
                                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                            int responseCode = o_2.a(response, "BillingClient");
                                                            String debugMessage = o_2.c(response, "BillingClient");
                                                            // A non-zero response code is sent to client.i as
                                                            // code 23 when the Bundle exists, else as
                                                            // launchErrorCode, and then to client.f with the
                                                            // Bundle's debug message.
                                                            if (responseCode != 0) {
                                                                o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                                N0.d_2 errorResult = r_2.a(debugMessage, responseCode);
                                                                reportingClient.i(p_2.a(response != null ? 23 : launchErrorCode, 2, errorResult));
                                                                reportingClient.f(errorResult);
                                                                return;
                                                            }

                                                            // On response code 0 the BUY_INTENT PendingIntent
                                                            // from the Bundle is forwarded to
                                                            // ProxyBillingActivity, started from the launching
                                                            // activity; this path returns without calling
                                                            // client.f.
                                                            Intent buyIntent = new Intent(startingActivity, ProxyBillingActivity.class);
                                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                            startingActivity.startActivity(buyIntent);
                                                        } catch (TimeoutException | CancellationException ex) {
                                                            o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                                                            failure = r_2.k;
                                                            failureCode = 4;
                                                            break launchFailed;
                                                        } catch (Exception ex) {
                                                            o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                                                            failure = r_2.j;
                                                            failureCode = 5;
                                                            break launchFailed;
                                                        }

                                                        N0.d_2 okResult = r_2.a;
                                                        return;
                                                    }

                                                    o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                                    result = r_2.o;
                                                    errorCode = 20;
                                                }

                                                logEntry = p_2.a(errorCode, 2, result);
                                                break logged;
                                            }
                                        }

                                        // Shared exit for the extra-params failure (18) and the
                                        // launch exceptions (4, 5): sends the entry to client.i,
                                        // passes the failure to client.f and returns, skipping the
                                        // labelled client.i call below.
                                        reportingClient.i(p_2.a(failureCode, 2, failure));
                                        reportingClient.f(failure);
                                        return;
                                    }

                                    o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                    result = r_2.l;
                                    logEntry = p_2.a(9, 2, result);
                                }
                            }

                            client.i(logEntry);
                        }

                        client.f(result);
                    } else {
                        client.i(p_2.a(12, 2, r_2.q));
                    }
                }
            }
        }
    }
}
