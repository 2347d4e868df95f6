/*
 * Robolectric tests that build the ping, internet-status, Wi-Fi info, who-is-connected, Wi-Fi
 * scanner and hotspot screens, then check what they show or change. Most tests first seed the
 * device with DeviceState.apply. The internet-status tests also start or stop StubServer on port
 * 80 before the screen opens. Work that a screen finishes off the main thread is waited for with
 * await, which alternates short sleeps with draining the main looper until a condition holds; the
 * ping tests advance the paused main looper directly where they need it.
 */
package com.calvetec.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.calvetec.care.internetspeedtest.N_Hotspot;
import com.calvetec.care.internetspeedtest.N_InternetStatus;
import com.calvetec.care.internetspeedtest.N_Pingcmd;
import com.calvetec.care.internetspeedtest.N_WhoisConnect;
import com.calvetec.care.internetspeedtest.N_Wif_Info;
import com.calvetec.care.internetspeedtest.N_WifiScanner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.monitor.LabelValue;
import app.monitor.RowData;
import server.StubServer;

/** The network screens, each opened as the menu opens it, on a seeded device. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * DeviceState writes into this application's service shadows before each screen is built, so
     * the screen reads the seeded values on create.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets background tasks finish and their results reach the screen. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds in all, and checks before
        // each sleep, so a condition already met returns at once. Sleeping lets worker threads
        // progress, and idle then runs what they posted to the main looper. The final assertTrue
        // checks once more and fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * This is the same WifiManager that DeviceState.applyWifi seeds, so the hotspot and scanner
     * tests can read back what a screen wrote.
     */
    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void pingListsTimedRepliesUntilStopped() {
        N_Pingcmd ping = Robolectric.buildActivity(N_Pingcmd.class).setup().get();
        ping.hostInput.setText("localhost");
        TextView toggle = ping.findViewById(R.id.click);
        toggle.performClick();
        // Advancing the paused main looper by one simulated second runs the tasks due in it; by
        // then exactly two rows are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ping.pingResults.size());
        RowData row = ping.pingResults.get(0);
        // The title must be digits and dots followed by " ms", e.g. "0.42 ms"; passing the title
        // as the message shows the actual text on failure.
        assertTrue(row.title, row.title.matches("[0-9.]+ ms"));
        // Relies on the test host resolving localhost to the IPv4 loopback address.
        assertEquals("127.0.0.1", row.detail);
        assertEquals("Ping : localhost", ((TextView) ping.findViewById(R.id.btnPingVal)).getText().toString());
        // The second click stops the pinging, resets the label to Start and empties the list.
        toggle.performClick();
        assertEquals("Start", toggle.getText().toString());
        assertEquals(0, ping.pingResults.size());
    }

    @Test
    public void pingOfUnknownHostAddsNoRow() {
        N_Pingcmd ping = Robolectric.buildActivity(N_Pingcmd.class).setup().get();
        // The .invalid top-level domain is reserved and never resolves, so no reply row can be
        // added.
        ping.hostInput.setText("nosuchhost.invalid");
        ping.findViewById(R.id.click).performClick();
        assertEquals(0, ping.pingResults.size());
    }

    @Test
    public void pingOfNumericAddressListsReply() {
        N_Pingcmd ping = Robolectric.buildActivity(N_Pingcmd.class).setup().get();
        ping.hostInput.setText("127.0.0.1");
        // A numeric address needs no lookup; one row is expected right after the click, without
        // idling the looper.
        ping.findViewById(R.id.click).performClick();
        assertEquals(1, ping.pingResults.size());
        assertEquals("127.0.0.1", ping.pingResults.get(0).detail);
        assertTrue(ping.pingResults.get(0).title, ping.pingResults.get(0).title.matches("[0-9.]+ ms"));
    }

    @Test
    public void pingOnWorkerThreadChangesListOnMainThread() throws Exception {
        N_Pingcmd ping = Robolectric.buildActivity(N_Pingcmd.class).setup().get();
        ping.hostInput.setText("localhost");
        // runPing runs on its own thread and join waits for it to return. No row yet proves the
        // list wasn't changed off the main thread; idling the main looper then applies the posted
        // change.
        Thread worker = new Thread(() -> N_Pingcmd.runPing(ping));
        worker.start();
        worker.join();
        assertEquals(0, ping.pingResults.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ping.pingResults.size());
    }

    @Test
    public void pingStopsWhenScreenCloses() {
        ActivityController<N_Pingcmd> controller = Robolectric.buildActivity(N_Pingcmd.class).setup();
        N_Pingcmd ping = controller.get();
        ping.hostInput.setText("localhost");
        ping.findViewById(R.id.click).performClick();
        // ping_home_image is clicked and the activity torn down after the first row exists; two
        // more simulated seconds must add nothing.
        ping.findViewById(R.id.ping_home_image).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ping.pingResults.size());
    }

    @Test
    public void internetStatusShowsIpApiAnswerAndLink() throws Exception {
        StubServer.start(80);
        DeviceState.apply(app, DeviceState.props("network=wifi", "wifi.ssid=HomeNet", "wifi.linkSpeed=72"));
        N_InternetStatus status = Robolectric.buildActivity(N_InternetStatus.class).setup().get();
        ListView list = status.findViewById(R.id.list_status);
        // The adapter is set only when the background work ends, so waiting on it keeps the checks
        // below from running too early.
        await(() -> list.getAdapter() != null);
        // The speed comes from wifi.linkSpeed=72, and its unit shows in a separate view.
        assertEquals("72", status.statusText.getText().toString());
        assertEquals("Mbps", status.summaryText.getText().toString());
        assertTrue(status.detailText.getText().toString().contains("HomeNet"));
        assertEquals(14, list.getAdapter().getCount());
        // Index 13 is the last of the 14 rows.
        LabelValue query = (LabelValue) list.getAdapter().getItem(13);
        assertEquals("Query", query.title);
        assertEquals("127.0.0.1", query.subtitle);
    }

    @Test
    public void internetStatusOnMobileShowsIpApiAnswerAndLink() throws Exception {
        StubServer.start(80);
        DeviceState.apply(app, DeviceState.props("network=mobile", "cell.name=LTE"));
        N_InternetStatus status = Robolectric.buildActivity(N_InternetStatus.class).setup().get();
        ListView list = status.findViewById(R.id.list_status);
        await(() -> list.getAdapter() != null);
        // The mobile speed comes from the screen's own table for the subtype, not from a seeded
        // value, so only its form is checked.
        assertTrue(status.statusText.getText().toString().matches("[0-9]+"));
        assertEquals("Mbps", status.summaryText.getText().toString());
        assertEquals(14, list.getAdapter().getCount());

        // A subtype that the link-speed table doesn't list still gives the answer's rows.
        DeviceState.apply(app, DeviceState.props("network=mobile", "cell.name=GSM"));
        // The second apply replaces the active network, so this screen sees GSM; detailText shows
        // the subtype name that DeviceState.mobileNetwork sets.
        N_InternetStatus gsm = Robolectric.buildActivity(N_InternetStatus.class).setup().get();
        ListView gsmList = gsm.findViewById(R.id.list_status);
        await(() -> gsmList.getAdapter() != null);
        assertEquals(14, gsmList.getAdapter().getCount());
        assertEquals("GSM", gsm.detailText.getText().toString());
    }

    @Test
    public void internetStatusOfflineShowsNoLink() throws Exception {
        StubServer.start(80);
        // With no active network both link texts are empty, yet the adapter is still set once the
        // background work ends.
        DeviceState.apply(app, DeviceState.props("network=none"));
        N_InternetStatus status = Robolectric.buildActivity(N_InternetStatus.class).setup().get();
        ListView list = status.findViewById(R.id.list_status);
        await(() -> list.getAdapter() != null);
        assertEquals("", status.statusText.getText().toString());
        assertEquals("", status.detailText.getText().toString());
    }

    @Test
    public void internetStatusFailedAnswerListsNothing() throws Exception {
        // With the server stopped before the screen opens, the adapter is set but empty. The link
        // speed of 54 still shows, because it comes from the Wi-Fi shadow.
        StubServer.stop();
        DeviceState.apply(app, DeviceState.props("network=wifi", "wifi.linkSpeed=54"));
        N_InternetStatus status = Robolectric.buildActivity(N_InternetStatus.class).setup().get();
        ListView list = status.findViewById(R.id.list_status);
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("54", status.statusText.getText().toString());
    }

    @Test
    public void wifiInfoShowsSeededConnection() throws Exception {
        DeviceState.apply(app, DeviceState.props("network=wifi", "wifi.ssid=HomeNet", "wifi.ip=127.0.0.23",
                "wifi.gateway=127.0.0.1", "wifi.dns=127.0.0.53", "wifi.linkSpeed=72", "wifi.lease=3600"));
        N_Wif_Info info = Robolectric.buildActivity(N_Wif_Info.class).setup().get();
        // The SSID text is filled only after background work, so the test waits for it.
        await(() -> info.ssidText.getText().length() > 0);
        assertTrue(info.ssidText.getText().toString().contains("HomeNet"));
        assertEquals("127.0.0.23", info.ipText.getText().toString());
        assertEquals("72 mbps", info.speedText.getText().toString());
        assertEquals("127.0.0.1", info.gatewayText.getText().toString());
        // The views are checked by what they hold: macText begins with the DNS address and a
        // newline, and channelText shows the lease in seconds.
        assertTrue(info.macText.getText().toString().startsWith("127.0.0.53\n"));
        assertEquals("3600", info.channelText.getText().toString());
    }

    @Test
    public void whoIsConnectedListsHostsOfTheSubnet() throws Exception {
        DeviceState.apply(app, DeviceState.props("network=wifi", "wifi.gateway=127.0.0.1"));
        N_WhoisConnect whois = Robolectric.buildActivity(N_WhoisConnect.class).setup().get();
        ListView list = whois.findViewById(R.id.list_view);
        // Waiting for three rows makes sure the first two rows checked below already exist.
        await(() -> list.getAdapter().getCount() >= 3);
        whois.isActive = false;
        // A null convertView makes the adapter inflate a fresh row on each read.
        View router = list.getAdapter().getView(0, null, list);
        assertEquals("Router", ((TextView) router.findViewById(R.id.text_10)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) router.findViewById(R.id.text_13)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("127.0.0.2", ((TextView) second.findViewById(R.id.text_13)).getText().toString());
    }

    @Test
    public void scannerListsNetworksAndConnects() throws Exception {
        DeviceState.apply(app, DeviceState.props("network=wifi", "wifi.ssid=HomeNet",
                "scan.1=HomeNet|02:00:00:00:00:01|[WPA2-PSK-CCMP][ESS]|-45|2437",
                "scan.2=Cafe|02:00:00:00:00:09|[WPA2-PSK-CCMP][ESS]|-75|5180"));
        // Granted before the screen is built; without it the list starts empty, as the test after
        // the next shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        N_WifiScanner scanner = Robolectric.buildActivity(N_WifiScanner.class).setup().get();
        ListView list = scanner.findViewById(R.id.list_view);
        // Both seeded scan results are listed, in order.
        assertEquals(2, list.getAdapter().getCount());
        View home = list.getAdapter().getView(0, null, list);
        assertEquals("-45 dbm", ((TextView) home.findViewById(R.id.level)).getText().toString());
        assertEquals("[WPA2-PSK-CCMP][ESS]", ((TextView) home.findViewById(R.id.capabilities)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.catptive).getVisibility());

        // Clicking row 1, the Cafe network, opens a dialog with its SSID and a password field.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Cafe", ((TextView) dialog.findViewById(R.id.vssid)).getText().toString());
        ((EditText) dialog.findViewById(R.id.vpass)).setText("cafe-pass");
        dialog.findViewById(R.id.btnConnect).performClick();
        // After Connect, the latest dialog is a progress dialog, and the connection is complete
        // once it is dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        WifiConfiguration joined = wifi().getConfiguredNetworks().get(0);
        // WifiConfiguration keeps a plain-text SSID and pre-shared key in double quotes, so both
        // are compared quoted.
        assertEquals("\"Cafe\"", joined.SSID);
        assertEquals("\"cafe-pass\"", joined.preSharedKey);
    }

    @Test
    public void scannerWithLocationOffAsksForLocation() throws Exception {
        // location=off disables both providers; the screen then sets no adapter and shows a dialog
        // asking for location.
        DeviceState.apply(app, DeviceState.props("location=off"));
        N_WifiScanner scanner = Robolectric.buildActivity(N_WifiScanner.class).setup().get();
        assertNull(((ListView) scanner.findViewById(R.id.list_view)).getAdapter());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannerWithoutPermissionListsNothingThenListsOnScan() throws Exception {
        // No permission is granted yet, so the adapter exists but is empty; granting it and
        // pressing btn_scan relists on the same screen.
        DeviceState.apply(app, DeviceState.props("network=wifi", "scan.1=Cafe|02:00:00:00:00:09|[ESS]|-75|5180"));
        N_WifiScanner scanner = Robolectric.buildActivity(N_WifiScanner.class).setup().get();
        ListView list = scanner.findViewById(R.id.list_view);
        assertEquals(0, list.getAdapter().getCount());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        scanner.findViewById(R.id.btn_scan).performClick();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void scannerListsNetworksWithOneLocationProviderOn() throws Exception {
        // Granted once before the loop; the grant holds for every iteration of this test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (String provider : new String[] {"gps", "network"}) {
            DeviceState.apply(app, DeviceState.props("network=wifi", "location=" + provider,
                    "scan.1=Cafe|02:00:00:00:00:09|[ESS]|-75|5180"));
            N_WifiScanner scanner = Robolectric.buildActivity(N_WifiScanner.class).setup().get();
            // The provider name is the failure message, naming the iteration that failed; each
            // provider on its own must be enough to list networks.
            assertEquals(provider, 1, ((ListView) scanner.findViewById(R.id.list_view)).getAdapter().getCount());
        }
    }

    /** A phone always holds a hotspot configuration, which the screen shows on create. */
    private N_Hotspot openHotspot() {
        wifi().setWifiApConfiguration(new WifiConfiguration());
        // setup runs create, start and resume, so the screen has read the configuration by the
        // time it returns.
        return Robolectric.buildActivity(N_Hotspot.class).setup().get();
    }

    @Test
    public void hotspotTurnsOnWithTypedNameAndOff() {
        N_Hotspot hotspot = openHotspot();
        hotspot.ssidInput.setText("MyHotspot");
        hotspot.passwordInput.setText("secret123");
        ((Switch) hotspot.findViewById(R.id.connectSwitch)).setChecked(true);
        assertEquals("MyHotspot", wifi().getSoftApConfiguration().getSsid());
        assertEquals("secret123", wifi().getSoftApConfiguration().getPassphrase());
        assertEquals(View.VISIBLE, hotspot.findViewById(R.id.linNewGo).getVisibility());
        // Each getInt default is the opposite of the expected value (0 here, 1 below), so a
        // missing key fails the check.
        assertEquals(1, hotspot.getSharedPreferences("ConnectInfo_clone", 0).getInt("std_a", 0));
        ((Switch) hotspot.findViewById(R.id.connectSwitch)).setChecked(false);
        assertEquals(View.GONE, hotspot.findViewById(R.id.linNewGo).getVisibility());
        assertEquals(0, hotspot.getSharedPreferences("ConnectInfo_clone", 0).getInt("std_a", 1));
    }

    @Test
    public void hotspotRefusesShortPassword() {
        N_Hotspot hotspot = openHotspot();
        hotspot.ssidInput.setText("MyHotspot");
        // "short" has five characters, under the eight the toast asks for, so save leaves no soft
        // AP configuration, shows no Turn On toast and keeps the screen open.
        hotspot.passwordInput.setText("short");
        hotspot.findViewById(R.id.save).performClick();
        assertNull(wifi().getSoftApConfiguration());
        assertTrue(ShadowToast.showedToast("The password must have at least 8 character"));
        assertFalse(ShadowToast.showedToast("Turn On"));
        assertFalse(hotspot.isFinishing());
    }
}
