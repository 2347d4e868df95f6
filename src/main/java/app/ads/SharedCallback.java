/*
 * One callback class whose behaviour comes from the pair of role and target. getFormattedValue,
 * t() and v() branch on role. Every other interface method ignores role and casts target to the
 * type its caller needs. Callers must therefore build each instance with a target that matches the
 * methods they will invoke, or those casts throw ClassCastException. The constructors fix the
 * pair: role 17 gets a DecimalFormat, role 6 gets the wifi service, and the two-argument form
 * takes both from the caller.
 */
package app.ads;

import adload.AdEventListener;
import adload.AdLoadedListener;
import ads.AdTemplateStyle;
import appset.PrefsHolder;
import billing.BillingClient;
import billing.BillingEvents;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.Product;
import billing.ProductBuilder;
import billing.ProductDetailsTask;
import billing.ProductQuery;
import chart.ChartCallback;
import com.github.mikephil.charting.formatter.ValueFormatter;
import collect.FixedList;
import collect.ListCursor;
import collect.Lists;
import consent.ConsentComponent;
import consent.ConsentListener;
import consent.ConsentModule;
import consent.ConsentResult;
import errors.StatusException;
import inject.Provider;
import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.PopupInfo;
import menu.SubMenuModel;
import profile.DiagnosticsCallback;
import runnables.SubMenuRunnable;
import screens.BillingCallback;
import screens.BillingResultHandler;
import tasks.TaskContinuation;
import tasks.TaskResult;
import widget.ActionListener;
import widget.MenuHoverListener;
import widget.MenuPresenterBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.calvetec.care.ByProNoAds;
import com.calvetec.care.MainActivity;
import com.calvetec.care.R;
import com.calvetec.care.Splash;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.xD;
import com.google.android.ump.ConsentInformation;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared callback object; the value of {@code role} selects which role an instance plays.
 */
public class SharedCallback implements Provider, BillingCallback, ValueFormatter, AdShowCallback, MenuHoverListener, ChartCallback,
        MenuPresenterCallback, ActionListener, DiagnosticsCallback, TaskContinuation,
        ConsentListener, AdLoadedListener, AdEventListener {
    /**
     * Read only by getFormattedValue (8 selects the cell chart), t() and v() (2 makes both return
     * at once).
     */
    public int role;
    /**
     * The object the active callback works on, cast without a type check by each method that uses
     * it.
     */
    public Object target;

    public SharedCallback(int rounder) {
        // The rounding constructor always sets role 17, in which target holds a DecimalFormat.
        this.role = 17;

        // setDecimalPlaces overwrites target, so rounder is the number of fraction digits.
        this.setDecimalPlaces(rounder);
    }

    /**
     * Maps a profile-install result code to its name and logs it, then stores the code on the
     * ProfileInstallReceiver held in target. Codes with no case, such as 9, leave msg as the empty
     * string, and that string is still logged.
     */
    @Override
    public void h(int resultCode, Serializable data) {
        String msg = "";
        switch (resultCode) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Only codes 6, 7 and 8 log at error level, and for them data is cast to Throwable, so
        // callers must pass a Throwable (or null) with those codes.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, (Throwable)data);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(resultCode);
    }

    @Override
    public void j() {
        String msg = "DIAGNOSTIC_PROFILE_IS_COMPRESSED";
        Log.d("ProfileInstaller", msg);
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu is handed to the presenter's
     * callback, and the result is false when no callback is set.
     */
    @Override
    public boolean c(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase)this.target;
        MenuModel presenterMenu = presenter.menu;
        if (menu == presenterMenu) {
            return false;
        } else {
            ((SubMenuModel)menu).item.getClass();
            presenter.getClass();
            MenuPresenterCallback presenterCallback = presenter.callback;
            return presenterCallback != null ? presenterCallback.c(menu) : false;
        }
    }

    /**
     * Cancels only the runnables posted by d() with this menu as their token.
     */
    @Override
    public void p(MenuModel menu, MenuItemModel menuItem) {
        CascadingPopup popup = (CascadingPopup)this.target;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * The chart value is used as an index into the owning chart's timeLabels. The cast truncates
     * toward zero, so 2.7 shows the label at index 2. The value < 0 test also rejects -0.5, which
     * would otherwise truncate to 0.
     */
    @Override
    public String getFormattedValue(float value) {
        switch(this.role){
            case 8:
                N_ChartCell cellChart = (N_ChartCell)this.target;
                int index = (int) value;
                if (value >= 0 && index < cellChart.timeLabels.size()) {
                    return (String) cellChart.timeLabels.get(index);
                }
                return "";

            default:
                N_ChartWifi wifiChart = (N_ChartWifi)this.target;
                int index_wifi = (int) value;
                if (value < 0 || index_wifi >= wifiChart.timeLabels.size()) {
                    return "";
                } else {
                    return (String) wifiChart.timeLabels.get(index_wifi);
                }
        }

    }

    /**
     * Builds the pattern by adding a point and one zero per place. For example, 2 gives
     * "###,###,###,##0.00". Zero or a negative count adds nothing, giving whole numbers with
     * grouping.
     */
    public void setDecimalPlaces(int newPlaces) {
        StringBuffer decimalBuffer = new StringBuffer();
        for (int i = 0; i < newPlaces; i++) {
            if (i == 0) {
                decimalBuffer.append(".");
            }
            decimalBuffer.append("0");
        }
        this.target = new DecimalFormat("###,###,###,##0" + decimalBuffer.toString());
    }

    /**
     * Clears every pending message on the popup handler and finds the hovered menu in
     * showingMenus. It then schedules a SubMenuRunnable 200 ms ahead, using menu as the token so
     * p() can cancel it.
     */
    @Override
    public void d(MenuModel menu, MenuItemModel menuItem) {
        CascadingPopup popup = (CascadingPopup)this.target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages((Object)null);
        ArrayList menus = popup.showingMenus;
        int size = menus.size();

        int index;
        // Linear search with an empty body; index ends at size when the menu is not shown.
        for(index = 0; index < size && menu != ((PopupInfo)menus.get(index)).menu; ++index) {
        }
        if (index >= size) {
            index = -1;
        }

        if (index != -1) {
            ++index;
            // With three showing menus and the match at index 2, index becomes 3 and nextState is
            // null.
            PopupInfo nextState = index < menus.size() ? (PopupInfo)menus.get(index) : null;
            Runnable runnable = new SubMenuRunnable(this, nextState, menuItem, menu, 11);
            long uptime = SystemClock.uptimeMillis() + (long)200;
            handler.postAtTime(runnable, menu, uptime);
        }
    }

    /**
     * Intentionally does nothing for this role.
     */
    @Override
    public void l(int state) {}

    @Override
    public void m(int x) {}

    /**
     * Publishes the consent result into the shared AtomicReference so whoever holds the same
     * reference can read it after this call.
     */
    @Override
    public void n(ConsentResult res) {
        ((AtomicReference)this.target).set(res);
    }

    /**
     * Builds a new ConsentComponent around the module's inner module on every call; nothing is
     * cached.
     */
    @Override
    public Object a_4() {
        ConsentModule module = (ConsentModule)this.target;
        return new ConsentComponent((ConsentModule)module.inner);
    }

    /**
     * Records the current epoch time in milliseconds under LongTimeShowAdOpen, writing it through
     * apply(). MainActivity is opened only when the consent information allows ad requests.
     */
    @Override
    public void onAdFinished() {
        long millis = Calendar.getInstance().getTime().getTime();
        SplashCountdown countdown = (SplashCountdown)this.target;
        SharedPreferences.Editor editor = countdown.splash.prefs.editor;
        editor.putLong("LongTimeShowAdOpen", millis);
        editor.apply();
        Splash splash = countdown.splash;
        ConsentInformation consent = splash.consentManager.consentInformation;
        if (consent.canRequestAds()) {
            splash.getClass();
            splash.startActivity(new Intent(splash.getApplicationContext(), MainActivity.class));
        }
    }

    /**
     * target must be an Activity whose layout contains R.id.my_template; otherwise findViewById
     * returns null and setStyles fails.
     */
    @Override
    public void o(Cb unifiedNativeAd) {
        AdTemplateStyle styles =  new AdTemplateStyle();
        styles.background = new ColorDrawable(Color.parseColor("#f1f1f1"));
        TemplateView template = ((Activity)this.target).findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }



    /**
     * Continuation for an app set ID task. Successful and cancelled results pass through
     * unchanged. A StatusException with code 43001, 43002, 43003 or 17 is replaced by
     * PrefsHolder's fetchAppSetId result. Codes 43000 and 15 become a failed TaskResult carrying
     * the internal-error or timeout message. Any other failure passes through as is.
     */
    @Override
    public Object q(TaskResult result) {
        Object result_ret = result;
        xD callback = (xD) this.target;
        if (!result.isSuccessful() && !result.canceled) {
            Exception exception = result.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException)exception).status.statusCode;
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    result_ret = ((PrefsHolder)callback.p).fetchAppSetId();
                } else if (statusCode == 43000) {
                    Exception message = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    TaskResult taskCompletionSource = new TaskResult();
                    taskCompletionSource.setException(message);
                    result_ret = taskCompletionSource;
                } else if (statusCode == 15) {
                    Exception message = new Exception("The operation to get app set ID timed out. Please try again later.");
                    TaskResult taskCompletionSource = new TaskResult();
                    taskCompletionSource.setException(message);
                    result_ret = taskCompletionSource;
                }
            }
        }

        return result_ret;
    }

    /**
     * Forwards the billing result to the handler held in target without inspecting it.
     */
    @Override
    public void k(BillingResponse billingResult) {
        ((BillingResultHandler) this.target).onResult(billingResult);
    }

    /**
     * Sets only role and leaves target null, so with role 2 the t() and v() methods return without
     * touching it.
     */
    public SharedCallback(int role, byte flag) {
        this.role = role;
    }

    /**
     * Closing a submenu also closes its whole root menu with false. The presenter callback, if
     * set, is told either way.
     */
    @Override
    public void b(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        }

        MenuPresenterCallback cb = ((MenuPresenterBase) this.target).callback;
        if (cb != null) {
            cb.b(menu, allMenusAreClosing);
        }
    }


    /**
     * For any role but 2, starts the billing connection with a new role-3 callback on the same
     * activity, whose v() runs the product query below.
     */
    public void t() {
        switch(this.role){
            case 2:
                break;

            default:
                ByProNoAds activity = (ByProNoAds) this.target;
                activity.billingClient.startConnection(new SharedCallback(activity, 3));
                break;
        }
    }

    /**
     * Runs only when responseCode is 0. It builds a query for the single in-app product remove_ads
     * and hands it to the billing client. When the client is not ready, lacks product-details
     * support, or returns null from executeAsync, it logs a billing event and gives
     * BillingListener an empty list.
     */
    public void v(BillingResponse billingResult) {
        switch(this.role){
            case 2:
                break;

            default:
                if (billingResult.responseCode == 0) {
                    ByProNoAds activity = (ByProNoAds) this.target;
                    activity.getClass();
                    ProductBuilder product = new ProductBuilder();
                    product.productId = "remove_ads";
                    product.productType = "inapp";
                    FixedList products = Lists.of(new Product(product));
                    ProductQuery query = new ProductQuery();
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }

                    HashSet productTypes = new HashSet();
                    ListCursor cursor = products.listIterator(0);

                    // The inner do-while skips play_pass_subs entries, and every other product
                    // type goes into the set. Once the cursor is exhausted, more than one distinct
                    // type throws. Here the only type is inapp, so the set holds one entry.
                    while(true){
                        Product next;
                        do {
                            if (!cursor.hasNext()) {
                                if (productTypes.size() > 1) {
                                    throw new IllegalArgumentException("All products should be of the same product type.");
                                }

                                query.productList = com.google.android.gms.internal.play_billing.e.o(products);
                                ProductQuery queryParams = new ProductQuery();
                                queryParams.productList = query.productList;
                                BillingClient client = activity.billingClient;
                                BillingListener handler = new BillingListener(activity);
                                if (!client.isReady()) {
                                    client.logEvent(BillingEvents.create(2, 7, BillingResponses.NOT_READY));
                                    handler.replacePurchases(new ArrayList());
                                } else if (client.productDetailsSupported) {
                                    // The task is given a 30000 ms limit. A null return from
                                    // executeAsync is treated as a failed submission.
                                    if (client.executeAsync(new ProductDetailsTask(client, queryParams, handler, 0), 30000L, new Gx(client, 16, handler), client.getHandler()) == null) {
                                        client.logEvent(BillingEvents.create(25, 7, client.getConnectionResponse()));
                                        handler.replacePurchases(new ArrayList());
                                    }
                                } else {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Querying product details is not supported.");
                                    client.logEvent(BillingEvents.create(20, 7, BillingResponses.FEATURE_NOT_SUPPORTED));
                                    handler.replacePurchases(new ArrayList());
                                }

                                // Leaves both loops after the single request.
                                return;
                            }

                            next = (Product)cursor.next();
                        } while("play_pass_subs".equals(next.productType));

                        productTypes.add(next.productType);
                    }
                }
                break;
        }
    }

    // Turns the Wi-Fi hotspot off through the hidden setWifiApEnabled method.
    public void turnHotspotOff() {
        // target must be the WifiManager set by the Context constructor. Any reflection failure,
        // including a missing method, is printed and swallowed, so callers get no signal of
        // failure.
        WifiManager wifiManager = (WifiManager) this.target;
        try {
            wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiManager, null, Boolean.FALSE);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public SharedCallback(Context context) {
        this.role = 6;
        // Role 6 pairs with turnHotspotOff, which casts this service to WifiManager.
        this.target = context.getSystemService("wifi");
    }

    /**
     * General form; the caller must pair role with a target of the type the invoked methods cast
     * to.
     */
    public SharedCallback(Object target, int role) {
        this.role = role;
        this.target = target;
    }


}
