/*
 * Robolectric tests of the ad and purchase paths with no real ad or billing service. They cover
 * the splash countdown handing off to the hub, a native ad template that hides when nothing loads,
 * the interstitial gap that AdLoader.startWithAd keeps through the LongTimeShowAdOpen preference,
 * and the remove-ads purchase on ByProNoAds. The tests share the app's preferences file, the
 * static AdLoader.interstitialAd and BillingClient's test purchase. So each test sets what it
 * relies on and puts the statics back (null, cleared) when done, since a leftover ad or purchase
 * would change a later test's outcome.
 */
package com.calvetec.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.AdEventHandler;
import app.ads.AdLoadCallback;
import app.ads.AdLoader;
import billing.BillingClient;
import com.calvetec.care.internetspeedtest.N_Pingcmd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Ads, consent and the remove-ads purchase, all on their stand-ins (no ad ever loads). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same preferences file the app reads for the ad gap timestamp and the isRemoveAd flag, so
     * writing it here steers the code under test and reading it checks what that code stored.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);

    /**
     * Runs after every test so that a purchase set with setTestPurchase cannot make a later
     * ByProNoAds open as already paid.
     */
    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
    }

    /**
     * Items with a null message are skipped so contains cannot throw. ShadowLog keeps entries
     * until cleared, so callers clear it first when an earlier message could match.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startCountsDownThenOpensTheHubMenuWithoutAnAd() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView status = splash.findViewById(R.id.splash_status);
        // After two simulated seconds the countdown is still running; after six more (eight in
        // all) it has finished, stored the time of the ad opening and started the hub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(status.getText().toString().startsWith("App is done loading in: "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Done.", status.getText().toString());
        assertTrue(prefs.getLong("LongTimeShowAdOpen", 0) > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one screen is started; a second started activity would mean the splash launched
        // twice or opened something else.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The hub that the start reaches shows its menu, the speed test entry last.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // isShown needs the view and every ancestor to be visible, so these fail if the menu
        // container stays hidden.
        assertTrue(hub.findViewById(R.id.menu_ping).isShown());
        assertTrue(hub.findViewById(R.id.menu_speed_test).isShown());
    }

    @Test
    public void templateStaysHiddenWhenNoNativeAdLoads() {
        // Cleared first so that a "No native ad" message from an earlier test cannot satisfy the
        // check.
        ShadowLog.clear();
        N_Pingcmd screen = Robolectric.buildActivity(N_Pingcmd.class).setup().get();
        assertTrue(logged("No native ad"));
        // GONE rather than INVISIBLE, so the empty template takes no room in the layout.
        assertEquals(View.GONE, screen.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void insideTheGapTheScreenOpensDirectly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] shown = {false};
        // An anonymous P1.a_2 takes the place of a loaded interstitial; its b only records that
        // startWithAd tried to show it.
        AdLoader.interstitialAd = new P1.a_2() {
            @Override
            public void b(Activity a) {
                shown[0] = true;
            }
        };
        // Storing the current time puts the call inside the gap, so the ad must be skipped and the
        // intent started at once.
        prefs.edit().putLong("LongTimeShowAdOpen", System.currentTimeMillis()).commit();
        Intent intent = new Intent(activity, ByProNoAds.class);
        AdLoader.startWithAd(activity, intent);
        assertFalse(shown[0]);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        AdLoader.interstitialAd = null;
    }

    @Test
    public void shownInterstitialStartsTheGapAndAFailedShowStillOpensTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] shown = {0};
        P1.a_2 ad = new P1.a_2() {
            @Override
            public void b(Activity a) {
                shown[0]++;
            }
        };
        // With no stored time the gap counts as over, so the first call shows the ad instead of
        // opening the screen.
        prefs.edit().remove("LongTimeShowAdOpen").commit();
        AdLoader.interstitialAd = ad;
        Intent intent = new Intent(activity, ByProNoAds.class);
        AdLoader.startWithAd(activity, intent);
        assertEquals(1, shown[0]);
        // Showing the ad records the time, which begins the gap.
        assertTrue(prefs.getLong("LongTimeShowAdOpen", 0) > 0);
        // The ad fails to show: the screen asked for still opens.
        new AdEventHandler(new AdLoadCallback(activity)).c(null);
        // After the failed-show callback the held-back intent has been started and the static ad
        // is dropped, so the same ad is not shown again.
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        assertNull(AdLoader.interstitialAd);
        // A second ad inside the gap is not shown.
        AdLoader.interstitialAd = ad;
        // Back inside the gap, so the show count stays at one and the screen opens directly.
        AdLoader.startWithAd(activity, intent);
        assertEquals(1, shown[0]);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        AdLoader.interstitialAd = null;
    }

    /**
     * Ends as soon as the billing query has filled pendingPurchases or the screen is finishing;
     * otherwise it gives up after 100 rounds of 20 ms and returns the screen as it stands, leaving
     * the caller's assertions to report the failure.
     */
    private static ByProNoAds openPurchaseScreen() throws InterruptedException {
        ByProNoAds screen = Robolectric.buildActivity(ByProNoAds.class).setup().get();
        for (int i = 0; i < 100 && screen.pendingPurchases.isEmpty() && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void buyingAnswersUnpaid() throws InterruptedException {
        ShadowLog.clear();
        ByProNoAds screen = openPurchaseScreen();
        // Exactly one product has been queued, so the buy button has something to launch.
        assertEquals(1, screen.pendingPurchases.size());
        screen.findViewById(R.id.text_11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no test purchase set, the flow answers with response code 1, and the screen must
        // neither set isRemoveAd nor close.
        assertTrue(logged("Unable to buy item, Error response code: 1"));
        assertFalse(prefs.getBoolean("isRemoveAd", false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void testSetPurchaseRemovesAds() throws InterruptedException {
        // Set before the screen opens so that the query run on connect finds an owned
        // (purchaseState 0), unacknowledged remove_ads purchase.
        BillingClient.setTestPurchase(
                "{\"productId\":\"remove_ads\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}");
        ByProNoAds screen = openPurchaseScreen();
        // Finding it sets isRemoveAd, finishes the purchase screen and starts the hub.
        assertTrue(prefs.getBoolean("isRemoveAd", false));
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Once ads are removed, a later screen does not even try a native ad, so its "No native
        // ad" log is absent.
        ShadowLog.clear();
        Robolectric.buildActivity(N_Pingcmd.class).setup();
        assertFalse(logged("No native ad"));
    }
}
