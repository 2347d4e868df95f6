/*
 * Lists nearby Wi-Fi access points. onCreate checks that a location provider is on. If so,
 * checkLocationAndConnect records the connected network's SSID and showNetworks turns the cached
 * scan results into WifiNetwork rows, shown by a SignalListAdapter that marks the connected row.
 * If not, a dialog asks the user to turn location on. connectedSsid must be set before
 * showNetworks runs, because the marked row is found by comparing each SSID with it. Ads follow
 * the Premium and isRemoveAd preferences.
 */
package com.calvetec.care.internetspeedtest;

import dialogs.DeleteConfirmListener;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ads.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.core.content.ContextCompat;

import app.monitor.NetworkItemClickListener;
import app.monitor.ScannerButtonListener;
import app.monitor.SignalListAdapter;
import app.monitor.WifiNetwork;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class N_WifiScanner extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList scanResultsList = new ArrayList();
    /**
     * Stays empty until a connected Wi-Fi is found, and then matches only scan entries whose SSID
     * is empty.
     */
    public String connectedSsid = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427371);

        findViewById(2131230970).setOnClickListener(new ScannerButtonListener(this, 0));

        ActivityTask task = new ActivityTask(this, 22);
        ActivityTaskRegistry.register(this, task);

        // This runs during onCreate, so the list or the dialog appears before the ad setup below.
        checkLocationAndConnect();

        findViewById(2131231021).setOnClickListener(new ScannerButtonListener(this, 1));

        SharedPreferences sharedPreferences = getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
        sharedPreferences.edit();

        if (sharedPreferences.getInt("Premium", 0) == 0) {
            if (!sharedPreferences.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                ((TemplateView) findViewById(2131231111)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns an empty list without ACCESS_FINE_LOCATION, otherwise one entry per cached scan
     * result.
     */
    public final ArrayList scanWifiNetworks(Context context) {
        ArrayList signalArrayList = new ArrayList();
        ArrayList wifiNetworksList = new ArrayList();

        if (signalArrayList.size() > 0) {
            signalArrayList.clear();
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Anything other than 0 (PERMISSION_GRANTED) returns the empty list.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            return wifiNetworksList;
        }

        // getScanResults returns the last completed scan. The startScan below only requests a new
        // one, which this call does not read.
        List scanResults = wifiManager.getScanResults();
        int scanResultsSize = scanResults.size();
        wifiNetworksList.clear();
        wifiManager.startScan();

        for (int i = 0; i < scanResultsSize; i++) {
            try {
                String nameSSID = ((ScanResult) scanResults.get(i)).SSID;
                String manufacturerMAC = ((ScanResult) scanResults.get(i)).BSSID;
                String cap = ((ScanResult) scanResults.get(i)).capabilities;
                String signalStr = "" + ((ScanResult) scanResults.get(i)).level;
                WifiNetwork network = new WifiNetwork();
                // The frequency field receives the BSSID, and level holds the signal strength in
                // dBm as text.
                network.frequency = manufacturerMAC;
                network.capabilities = cap;
                network.ssid = nameSSID;
                network.level = signalStr;

                wifiNetworksList.add(network);
            } catch (Exception exp) {
                // An exception stops the loop, and the entries already added are kept.
                break;
            }
        }
        return wifiNetworksList;
    }

    public final void checkLocationAndConnect() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        // A provider check that throws leaves its flag false.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        // The list is shown when the GPS or the network provider is on; otherwise a dialog asks
        // the user to turn on location.
        if (gpsEnabled || networkEnabled) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                try {
                    // Only an active, connected Wi-Fi network sets connectedSsid.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // For example, "\"HomeNet\"" becomes HomeNet. An unquoted value also loses
                        // its first and last characters, and one shorter than two characters
                        // throws into the empty catch.
                        String localSsid = wifiInfo.getSSID();
                        wifiInfo.getBSSID();
                        // Strip the surrounding quotes from the SSID
                        connectedSsid = localSsid.substring(1, localSsid.length() - 1);
                    }
                } catch (Exception e) {
                }
            }
            // This runs after connectedSsid is set.
            showNetworks();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location off");
            builder.setMessage("Please turn on your location");
            builder.setPositiveButton("OK",
            new DeleteConfirmListener(this, 4));
            builder.show();
        }
    }

    public final void showNetworks() {
        try {
            ListView networkListView = (ListView) findViewById(2131231045);

            // Empties the old list object, which a previously set adapter still references, before
            // the field points to a new list.
            if (scanResultsList.size() > 0) {
                scanResultsList.clear();
            }

            // Without permission the list comes back empty.
            scanResultsList = scanWifiNetworks(getApplicationContext());

            // Set first, and replaced below only when the list has entries, so an empty scan
            // leaves an empty ArrayAdapter.
            ArrayAdapter networkListAdapter = new ArrayAdapter(this, android.R.layout.activity_list_item,
                    scanResultsList);
            networkListView.setAdapter(networkListAdapter);
            networkListAdapter.notifyDataSetChanged();

            if (scanResultsList.size() > 0) {
                int connectedNetworkIndex = -1;
                // The last match wins, and the index stays -1 if none match. For example, SSIDs
                // [A, Home, Home] with Home connected give 2.
                for (int index = 0; index < scanResultsList.size(); index++) {
                    if (((WifiNetwork) scanResultsList.get(index)).ssid.equals(connectedSsid)) {
                        connectedNetworkIndex = index;
                    }
                }

                ArrayList wifiNetworksList = scanResultsList;
                SignalListAdapter networkListAdapter1 = new SignalListAdapter();
                networkListAdapter1.items = wifiNetworksList;
                networkListAdapter1.inflater = LayoutInflater.from(this);
                networkListAdapter1.context = this;
                networkListAdapter1.selectedPosition = connectedNetworkIndex;
                networkListView.setAdapter(networkListAdapter1);

                // The listener receives the same connected index as the adapter, and -1 when there
                // is no match.
                NetworkItemClickListener networkItemClickListener = new NetworkItemClickListener(this, connectedNetworkIndex);
                networkListView.setOnItemClickListener(networkItemClickListener);
            }
        } catch (Exception e) {
        }
    }
}
