/*
 * Turns a small set of key=value properties, read from a file or from inline lines, into
 * Robolectric shadow state for an Application's connectivity, Wi-Fi, location, battery, telephony
 * and media services. apply runs the network, Wi-Fi, battery and cell steps in turn, then
 * registers a ringtone data source. Each step reads only its own keys and uses a default for any
 * key that is absent. The network and Wi-Fi steps overwrite their shadow state on every call. The
 * battery and cell steps return at once unless their trigger keys are present, and the cell step
 * leaves a self-reposting task on the main looper.
 */
package com.calvetec.care;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.provider.Settings;
import android.os.Looper;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The stand-in device: seeds Robolectric's shadows from a small properties file (or lines), so a
 * run or a test gives the screens their input. Keys: network=wifi|mobile|none; wifi.ssid,
 * wifi.bssid, wifi.rssi, wifi.linkSpeed, wifi.frequency, wifi.ip, wifi.mac, wifi.gateway, wifi.dns,
 * wifi.netmask, wifi.lease; scan.1..n=ssid|bssid|capabilities|level|frequency;
 * location=on|off|gps|network; battery.* and cell.*.
 */
public final class DeviceState {
    /**
     * Holds only static helpers, so no instance is created.
     */
    private DeviceState() {
    }

    /**
     * Properties.load parses the file with the standard key=value syntax, and a later duplicate
     * key replaces an earlier one; the stream closes even if parsing fails, and a missing file or
     * read error reaches the caller as IOException.
     */
    public static Properties load(String path) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            p.load(in);
        }
        return p;
    }

    /**
     * Each argument becomes one properties line, e.g. props("network=wifi", "wifi.linkSpeed=72")
     * gives two keys. A StringReader raises no real read errors, so the checked IOException is
     * rethrown unchecked and callers need no throws clause. With no arguments the result is empty
     * and apply uses every default: no network, location on, no battery or cell data.
     */
    public static Properties props(String... lines) {
        Properties p = new Properties();
        try {
            p.load(new StringReader(String.join("\n", lines)));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return p;
    }

    /**
     * The IOException comes only from address parsing in applyWifi; a wifi.ip, wifi.gateway,
     * wifi.dns or wifi.netmask that InetAddress can't parse fails the call after the network step
     * has already run.
     */
    public static void apply(Application app, Properties p) throws IOException {
        applyNetwork(app, p);
        applyWifi(app, p);
        applyBattery(app, p);
        applyCell(app, p);
        // A phone has a default ringtone for the volume test to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    static void applyNetwork(Application app, Properties p) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only "none" or a missing key clears the network, and only "wifi" picks Wi-Fi; any other
        // value, such as "mobile", takes the mobile branch.
        String network = p.getProperty("network", "none");
        if (network.equals("none")) {
            // A null active network is how ConnectivityManager reports that the device is offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(network.equals("wifi")
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)
                : mobileNetwork(p));
    }

    /** A connected mobile network whose subtype is TelephonyManager's NETWORK_TYPE_ named by cell.name. */
    static NetworkInfo mobileNetwork(Properties p) {
        // LTE is the default, so network=mobile alone still gives a subtype.
        String name = p.getProperty("cell.name", "LTE");
        // Reads the constant by reflection, e.g. cell.name=GSM reads NETWORK_TYPE_GSM; the name
        // must match such a field exactly, case included.
        int subtype = ReflectionHelpers.getStaticField(TelephonyManager.class, "NETWORK_TYPE_" + name);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no subtype name, so the field is set directly and getSubtypeName
        // returns the raw cell.name, e.g. "GSM".
        ReflectionHelpers.setField(mobile, "mSubtypeName", name);
        return mobile;
    }

    static void applyWifi(Application app, Properties p) throws IOException {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A new WifiInfo is made on every call, so when the network isn't Wi-Fi the connection
        // info holds shadow defaults, not values from an earlier apply.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (p.getProperty("network", "none").equals("wifi")) {
            wm.setWifiEnabled(true);
            shadowOf(info).setSSID(p.getProperty("wifi.ssid", "HomeNet"));
            shadowOf(info).setBSSID(p.getProperty("wifi.bssid", "02:00:00:00:00:01"));
            shadowOf(info).setRssi(Integer.parseInt(p.getProperty("wifi.rssi", "-55")));
            shadowOf(info).setLinkSpeed(Integer.parseInt(p.getProperty("wifi.linkSpeed", "72")));
            shadowOf(info).setFrequency(Integer.parseInt(p.getProperty("wifi.frequency", "2437")));
            shadowOf(info).setMacAddress(p.getProperty("wifi.mac", "02:00:00:00:00:02"));
            // wifi.ip is read here and again for DHCP with the same default, so the WifiInfo
            // address and dhcp.ipAddress agree.
            shadowOf(info).setInetAddress(InetAddress.getByName(p.getProperty("wifi.ip", "127.0.0.23")));
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.ipAddress = ipv4(p.getProperty("wifi.ip", "127.0.0.23"));
            dhcp.gateway = ipv4(p.getProperty("wifi.gateway", "127.0.0.1"));
            dhcp.dns1 = ipv4(p.getProperty("wifi.dns", "127.0.0.1"));
            dhcp.netmask = ipv4(p.getProperty("wifi.netmask", "255.255.255.0"));
            dhcp.serverAddress = dhcp.gateway;
            // Lease length is in seconds; the default of 86400 is one day.
            dhcp.leaseDuration = Integer.parseInt(p.getProperty("wifi.lease", "86400"));
            shadowOf(wm).setDhcpInfo(dhcp);
        } else {
            // Without Wi-Fi a phone's DHCP figures are all zeros, never null.
            shadowOf(wm).setDhcpInfo(new DhcpInfo());
        }
        // Set in both branches, so screens find a WifiInfo even when the network isn't Wi-Fi.
        shadowOf(wm).setConnectionInfo(info);
        List<ScanResult> scans = new ArrayList<>();
        // Reads scan.1, scan.2 and so on until the first missing index, so with scan.1 and scan.3
        // but no scan.2 the scan.3 entry is dropped. The pipe is escaped because split takes a
        // regex; e.g. "Cafe|02:00:00:00:00:09|[ESS]|-75|5180" gives SSID Cafe, level -75 and
        // frequency 5180. Fewer than five fields throws ArrayIndexOutOfBoundsException, and a
        // non-numeric level or frequency throws NumberFormatException.
        for (int i = 1; p.getProperty("scan." + i) != null; i++) {
            String[] f = p.getProperty("scan." + i).split("\\|");
            scans.add(ShadowScanResult.newInstance(f[0], f[1], f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4])));
        }
        // The list is set even when empty, so results from an earlier apply don't linger.
        shadowOf(wm).setScanResults(scans);
        // A phone has a hotspot configuration, and location on (gps or network: that provider
        // only) unless location=off.
        wm.setWifiApConfiguration(new WifiConfiguration());
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        String on = p.getProperty("location", "on");
        // Any value other than on, gps or network turns both providers off, not only off itself;
        // e.g. location=gps leaves the network provider disabled.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on.equals("on") || on.equals("gps"));
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on.equals("on") || on.equals("network"));
    }

    /**
     * battery.level, scale, voltage (mV), temperature (tenths of a degree), status, health, plugged
     * (BatteryManager codes), technology go into a sticky ACTION_BATTERY_CHANGED;
     * battery.chargeCounter (uAh), currentNow and currentAverage (uA) into BatteryManager.
     */
    static void applyBattery(Application app, Properties p) {
        // Without battery.level nothing is sent, so the sticky intent and the BatteryManager
        // properties keep whatever an earlier call or the shadow defaults left.
        if (p.getProperty("battery.level") == null) {
            return;
        }
        // The broadcast is sticky, so a receiver registered after apply, or registerReceiver with
        // a null receiver, still gets these extras.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(p.getProperty("battery.level")));
        battery.putExtra(BatteryManager.EXTRA_SCALE, Integer.parseInt(p.getProperty("battery.scale", "100")));
        // Voltage is in millivolts and temperature in tenths of a degree, so the defaults read 3.9
        // V and 30.0 degrees.
        battery.putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.parseInt(p.getProperty("battery.voltage", "3900")));
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.parseInt(p.getProperty("battery.temperature", "300")));
        battery.putExtra(BatteryManager.EXTRA_STATUS, Integer.parseInt(p.getProperty("battery.status", "3")));
        battery.putExtra(BatteryManager.EXTRA_HEALTH, Integer.parseInt(p.getProperty("battery.health", "2")));
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, Integer.parseInt(p.getProperty("battery.plugged", "0")));
        battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, p.getProperty("battery.technology", "Li-ion"));
        app.sendStickyBroadcast(battery);
        BatteryManager bm = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // These values come from BatteryManager.getLongProperty, not from the intent; the negative
        // current defaults stand for a discharging battery.
        shadowOf(bm).setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER,
                Long.parseLong(p.getProperty("battery.chargeCounter", "3000000")));
        shadowOf(bm).setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW,
                Long.parseLong(p.getProperty("battery.currentNow", "-450000")));
        shadowOf(bm).setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE,
                Long.parseLong(p.getProperty("battery.currentAverage", "-400000")));
    }

    /**
     * cell.dbm (GSM signal), cell.operator, cell.country (SIM), cell.name (mobile subtype, e.g.
     * LTE); any cell.* key puts a ready SIM and a mobile network in. The telephony shadow hands a
     * signal only to the listeners there when it is set, so, as a radio does, the signal is
     * reported again each second on the main looper, reaching listeners registered later.
     */
    static void applyCell(Application app, Properties p) {
        // Only cell.dbm or cell.operator turns this step on; cell.name or cell.country alone leave
        // telephony untouched.
        if (p.getProperty("cell.dbm") == null && p.getProperty("cell.operator") == null) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setNetworkOperatorName(p.getProperty("cell.operator", "Carrier"));
        shadowOf(tm).setSimCountryIso(p.getProperty("cell.country", "us"));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stored under TYPE_MOBILE without touching the active network, so a Wi-Fi device can also
        // report mobile details.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileNetwork(p));
        // Parsed here, outside the runnable, so a bad cell.dbm makes apply itself throw; -85 is
        // the default when only cell.operator is given.
        SignalStrength signal = signalStrength(Integer.parseInt(p.getProperty("cell.dbm", "-85")));
        // The runnable reposts itself with no stop condition, so it lasts as long as the main
        // looper runs. Its first run comes when the looper next runs posted tasks, not inside
        // apply.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                shadowOf(tm).setSignalStrength(signal);
                main.postDelayed(this, 1000);
            }
        });
    }

    /** A signal whose GSM part reads dbm. */
    static SignalStrength signalStrength(int dbm) {
        // Calls SignalStrength's six-part constructor by reflection, in the order CDMA, GSM,
        // WCDMA, TD-SCDMA, LTE, NR. Every part except GSM is built with its default constructor,
        // and only the GSM part's RSSI is set.
        return ReflectionHelpers.callConstructor(SignalStrength.class,
                ClassParameter.from(CellSignalStrengthCdma.class, ReflectionHelpers.callConstructor(CellSignalStrengthCdma.class)),
                ClassParameter.from(CellSignalStrengthGsm.class, CellSignalStrengthGsmBuilder.newBuilder().setRssi(dbm).build()),
                ClassParameter.from(CellSignalStrengthWcdma.class, ReflectionHelpers.callConstructor(CellSignalStrengthWcdma.class)),
                ClassParameter.from(CellSignalStrengthTdscdma.class, ReflectionHelpers.callConstructor(CellSignalStrengthTdscdma.class)),
                ClassParameter.from(CellSignalStrengthLte.class, ReflectionHelpers.callConstructor(CellSignalStrengthLte.class)),
                ClassParameter.from(CellSignalStrengthNr.class, ReflectionHelpers.callConstructor(CellSignalStrengthNr.class)));
    }

    /** An address as DhcpInfo keeps it: the first octet in the lowest byte. */
    static int ipv4(String dotted) throws IOException {
        byte[] b = InetAddress.getByName(dotted).getAddress();
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }
}
