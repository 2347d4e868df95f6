/*
 * Robolectric tests for the chart, battery and Load1 screens. Each test seeds the device through
 * DeviceState before building a screen, then advances the main looper in whole simulated seconds
 * to drive the screens' refresh timers. Point counts and y values are read through the same chain
 * of chart data fields that points uses. Further tests check that leaving a screen stops its timer
 * and releases its battery receiver, and that Load1 tints only the chosen icon.
 */
package com.calvetec.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.care.LoadFist.Load1;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartSignal;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.github.mikephil.charting.charts.LineChart;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The count the tests treat as the number of plotted points; each refresh that finds a signal
     * adds one.
     */
    private static int points(com.github.mikephil.charting.charts.LineChart chart) {
        return ((i1.e) chart.getData().i.get(0)).o.size();
    }

    /**
     * Advances the simulated clock and runs every timer that falls due in that span.
     */
    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void wifiChartAddsSeededSignalEachRefreshShowsOfflineAndStopsOnBack() throws Exception {
        // Seeds a Wi-Fi link with a network name and an RSSI of -61 dBm; props builds the
        // key=value pairs.
        DeviceState.apply(app(), DeviceState.props("network=wifi", "wifi.ssid=HomeNet", "wifi.rssi=-61"));
        N_ChartWifi screen = Robolectric.buildActivity(N_ChartWifi.class).setup().get();
        // One point is plotted on create, then one more per one-second refresh.
        assertEquals(1, points(screen.chart));
        tick(1);
        assertEquals(2, points(screen.chart));
        // The second point's y is the seeded RSSI unchanged.
        assertEquals(-61f, ((i1.e) screen.chart.getData().i.get(0)).o.get(1).y, 0f);
        // The name is shown wrapped in double quotes, the form WifiInfo reports an SSID in.
        assertEquals("\"HomeNet\"", ((TextView) screen.findViewById(R.id.textSsidName)).getText().toString());

        // With no network the label switches to the offline text and no point is added, so the
        // count stays at 2.
        DeviceState.apply(app(), DeviceState.props("network=none"));
        tick(1);
        assertEquals("No Connection wifi", ((TextView) screen.findViewById(R.id.textSsidName)).getText().toString());
        assertEquals(2, points(screen.chart));

        // Wi-Fi is restored before back so that a refresh still running afterwards would add
        // points; three more seconds with the count unchanged shows the timer stopped.
        DeviceState.apply(app(), DeviceState.props("network=wifi"));
        screen.findViewById(R.id.back_image).performClick();
        tick(3);
        assertEquals(2, points(screen.chart));
    }

    @Test
    public void signalChartPlotsSeededCellSignal() throws Exception {
        DeviceState.apply(app(), DeviceState.props("network=mobile", "cell.dbm=-73", "cell.operator=Acme", "cell.name=LTE"));
        N_ChartSignal screen = Robolectric.buildActivity(N_ChartSignal.class).setup().get();
        tick(1);
        // A shift of -10 gives -(-73 - 10) = 83 and a shift of -7 gives 80, hence the asserted
        // range.
        float last = ((i1.e) screen.chart.getData().i.get(0)).o.get(points(screen.chart) - 1).y;
        // GSM -73 dBm, shifted by the listener's -10..-7 and negated.
        assertTrue(String.valueOf(last), last >= 80f && last <= 83f);
        assertEquals("Acme", ((TextView) screen.findViewById(R.id.lblOperatorSim)).getText().toString());
        assertEquals("LTE", ((TextView) screen.findViewById(R.id.lblNameSim)).getText().toString());
    }

    @Test
    public void cellChartStopsRefreshAndSignalWhenDestroyed() throws Exception {
        DeviceState.apply(app(), DeviceState.props("network=mobile", "cell.dbm=-73", "cell.operator=Acme", "cell.name=LTE"));
        ActivityController<N_ChartCell> controller = Robolectric.buildActivity(N_ChartCell.class).setup();
        N_ChartCell screen = controller.get();
        tick(1);
        controller.pause().stop().destroy();
        // Zeroed after destroy; a refresh or signal callback still running during the next three
        // seconds would change it.
        screen.simulatedValue = 0;
        tick(3);
        // No post of updateTask may remain pending on the screen's handler.
        assertFalse(screen.handler.hasCallbacks(screen.updateTask));
        assertEquals(0, screen.simulatedValue);
    }

    @Test
    public void signalChartStopsRefreshWhenDestroyed() throws Exception {
        DeviceState.apply(app(), DeviceState.props("network=wifi"));
        ActivityController<N_ChartSignal> controller = Robolectric.buildActivity(N_ChartSignal.class).setup();
        // Destroyed straight after setup, before any tick, so the check also covers the first
        // scheduled refresh.
        controller.pause().stop().destroy();
        assertFalse(controller.get().handler.hasCallbacks(controller.get().updateTask));
    }

    @Test
    public void batteryInfoShowsSeededBattery() throws Exception {
        // Level 45 of scale 50 gives 45 * 100 / 50 = 90 %; temperature is in tenths, so 315 shows
        // 31.5°C; charge and currents are divided by 1000 and truncated, so 2999999 shows 2999 mAh
        // and -450500 shows -450 mA.
        DeviceState.apply(app(), DeviceState.props("battery.level=45", "battery.scale=50", "battery.voltage=4012",
                "battery.temperature=315", "battery.chargeCounter=2999999", "battery.currentNow=-450500",
                "battery.currentAverage=-400000"));
        Battery_Info screen = Robolectric.buildActivity(Battery_Info.class).setup().get();
        assertEquals("90 %", screen.levelText.getText().toString());
        assertEquals("4012 mV", screen.voltageText.getText().toString());
        assertEquals("31.5°C", screen.temperatureText.getText().toString());
        assertEquals("2999 mAh", screen.chargeCounterText.getText().toString());
        assertEquals("-450 mA", screen.currentNowText.getText().toString());
        assertEquals("-400 mA", screen.currentAverageText.getText().toString());
    }

    @Test
    public void batteryChartsPlotTheCurrentBeforeTheFirstBroadcast() {
        // BatteryManager answers, but as on a device no battery broadcast has reached the screens
        // during onCreate.
        shadowOf((BatteryManager) app().getSystemService(Context.BATTERY_SERVICE))
                .setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450500);
        // With only the BatteryManager property set, each screen's first point comes from it; the
        // asserted range lies 20 to 41 above the seeded -450500.
        Battery_Info info = Robolectric.buildActivity(Battery_Info.class).setup().get();
        ChargingStatus charging = Robolectric.buildActivity(ChargingStatus.class).setup().get();
        for (LineChart chart : new LineChart[] {info.chart, charging.chart}) {
            float y = ((i1.e) chart.getData().i.get(0)).o.get(0).y;
            assertTrue(String.valueOf(y), y >= -450480f && y <= -450459f);
        }
    }

    @Test
    public void batteryScreensFinishOnBackAndReleaseTheirReceiver() {
        // Both screens must start the hub on back, finish, and leave no ACTION_BATTERY_CHANGED
        // receiver registered once destroyed.
        for (Class<? extends Activity> screen : Arrays.asList(Battery_Info.class, Health_Info.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.get().onBackPressed();
            // getNextStartedActivity consumes the intent, so the second screen's check sees only
            // its own.
            assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.getSimpleName(), controller.get().isFinishing());
            controller.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), shadowOf(app()).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        }
    }

    @Test
    public void healthInfoShowsNoToastOnPlugAndUnplug() throws Exception {
        DeviceState.apply(app(), DeviceState.props("battery.level=45"));
        Health_Info screen = Robolectric.buildActivity(Health_Info.class).setup().get();
        // Plug and unplug broadcasts, delivered on the idle below, must show no toast.
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("Good", screen.healthText.getText().toString());
    }

    @Test
    public void load1HighlightsClickedIcon() {
        Load1 screen = Robolectric.buildActivity(Load1.class).setup().get();
        ImageView usage = screen.findViewById(R.id.imgUsage);
        usage.performClick();
        // Clicking imgUsage selects index 1 and tints it red with SRC_ATOP, while imgBattery keeps
        // the light grey of an unselected icon; assertEquals works on the filters because
        // PorterDuffColorFilter compares color and mode.
        assertEquals(1, screen.selectedIndex);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#F44336"), PorterDuff.Mode.SRC_ATOP), usage.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#E3E3E3"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) screen.findViewById(R.id.imgBattery)).getColorFilter());
    }
}
