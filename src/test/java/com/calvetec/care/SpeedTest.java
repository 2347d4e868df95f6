/*
 * Drives the speed test screen and the connection history screen under Robolectric, seeding the
 * device network through DeviceState and measuring against a local StubServer. The run helper
 * builds N_SpeedTest, clicks Start and polls until the run is over. The tests then read the model,
 * gauge and text views and open N_History_Connected to check the saved rows. The history tests
 * insert a row straight through DbHelper and delete it through the confirm dialog. Each test
 * relies on Robolectric giving it a fresh app and database, so history starts empty.
 */
package com.calvetec.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calvetec.care.internetspeedtest.N_History_Connected;
import com.calvetec.care.internetspeedtest.N_SpeedTest;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.monitor.SpeedResult;
import monitor.DbHelper;
import server.StubServer;

/** The speed test on Wi-Fi and mobile against the stub server, and the connection history. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 200 times, 50 ms apart, which is about 10 seconds. It idles the main looper on
     * each pass so that results posted to the UI thread get applied. The final assert turns a
     * timeout into a test failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Seeds the device, opens the speed test and presses Start until the run ends. */
    private N_SpeedTest run(String network) throws Exception {
        DeviceState.apply(app, DeviceState.props("network=" + network));
        N_SpeedTest test = Robolectric.buildActivity(N_SpeedTest.class).setup().get();
        test.startButton.performClick();
        // Waits until Start is visible again, which this helper treats as the end of the run.
        await(() -> test.startButton.getVisibility() == View.VISIBLE);
        return test;
    }

    private N_History_Connected history() {
        return Robolectric.buildActivity(N_History_Connected.class).setup().get();
    }

    private static float mbps(String figure) {
        // Drops the " Mbps" suffix, so "12.50 Mbps" gives 12.5; text in any other form throws
        // NumberFormatException.
        return Float.parseFloat(figure.replace(" Mbps", ""));
    }

    @Test
    public void wifiTestSavesRowThatHistoryLists() throws Exception {
        StubServer.start(80);
        N_SpeedTest test = run("wifi");
        assertTrue(mbps(test.ipAddressText.getText().toString()) > 0);
        assertTrue(mbps(test.linkSpeedText.getText().toString()) > 0);
        N_History_Connected history = history();
        assertEquals(1, history.list.size());
        SpeedResult row = history.list.get(0);
        // The connect value is "1" after a Wi-Fi run and "0" after a mobile one, as the mobile
        // test checks.
        assertEquals("1", row.connect);
        assertEquals(test.speedModel.downloadSpeed, row.downloadSpeed);
        assertTrue(mbps(row.uploadSpeed) > 0);
        assertEquals(View.GONE, history.warningTextView.getVisibility());
        assertEquals(1, ((ListView) history.findViewById(R.id.historyListView)).getAdapter().getCount());
    }

    @Test
    public void mobileTestReportsJSpeedTestRate() throws Exception {
        StubServer.start(80);
        N_SpeedTest test = run("mobile");
        assertTrue(mbps(test.speedModel.downloadSpeed) > 0);
        assertTrue(mbps(test.speedModel.uploadSpeed) > 0);
        // The gauge must finish at exactly 100, with zero tolerance.
        assertEquals(100f, test.speedGauge.getCurrentValues(), 0f);
        assertEquals("0", history().list.get(0).connect);
    }

    @Test
    public void deleteEmptiesHistory() {
        SpeedResult result = new SpeedResult();
        result.downloadSpeed = "5.00 Mbps";
        // Saves a row directly, without a speed run, so the delete path is tested on its own.
        new DbHelper(app).run(result);
        N_History_Connected history = history();
        assertEquals(1, history.list.size());
        // The statusimg view opens a confirm dialog whose positive button clears the list. The
        // looper is idled so that this work runs before the asserts.
        history.findViewById(R.id.statusimg).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.list.size());
        assertEquals(View.VISIBLE, history.warningTextView.getVisibility());
    }

    @Test
    public void noConnectionStartsNothing() throws Exception {
        // With no network, Start must leave the progress hidden, the figure at "0", Start visible
        // and no row saved.
        DeviceState.apply(app, DeviceState.props("network=none"));
        N_SpeedTest test = Robolectric.buildActivity(N_SpeedTest.class).setup().get();
        test.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, test.downloadProgress.getVisibility());
        assertEquals("0", test.ipAddressText.getText().toString());
        assertEquals(View.VISIBLE, test.startButton.getVisibility());
        assertEquals(0, history().list.size());
    }

    @Test
    public void failingServerShowsErrorAndZeroRate() throws Exception {
        // Stops the stub server so that the upload post fails.
        StubServer.stop();
        N_SpeedTest test = run("mobile");
        assertEquals(app.getString(R.string.speed_upload_error), test.statusText.getText().toString());
        assertEquals("0.00 Mbps", test.speedModel.uploadSpeed);
        // On Wi-Fi the failed post shows the same error, not a rate made up from the download.
        N_SpeedTest wifi = run("wifi");
        assertEquals(app.getString(R.string.speed_upload_error), wifi.statusText.getText().toString());
        // Wi-Fi leaves the upload as plain "0", unlike the "0.00 Mbps" of the mobile path above.
        assertEquals("0", wifi.speedModel.uploadSpeed);
    }

    @Test
    public void emptyHistoryShowsWarning() {
        N_History_Connected history = history();
        assertEquals(0, history.list.size());
        assertEquals(View.VISIBLE, history.warningTextView.getVisibility());
    }
}
