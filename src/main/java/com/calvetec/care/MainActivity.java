package com.calvetec.care;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.MenuClickListener;
import app.monitor.NetworkUtils;
import app.speedtest.StartupTask;
import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

/**
 * The hub: one menu entry per screen, each wired to MenuClickListener with its type (16 opens the
 * speed test), and a status line refreshed every refreshIntervalMs by StartupTask kind 19.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The request code checked in onRequestPermissionsResult to pick out the answer to
     * requestLocationPermission.
     */
    public static final int LOCATION_REQUEST = 100;

    /** Set false by MenuClickListener while a screen is being opened; set back on resume. */
    public boolean clickEnabled = true;
    /** The screen a menu entry opens; location-gated entries start it once the grant is given. */
    public Intent pendingIntent;

    /**
     * A handler on the main looper runs refreshTask on the UI thread, so the task may update the
     * status views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StartupTask refreshTask = new StartupTask(this, 19);
    public final int refreshIntervalMs = 1000;

    public TextView connectionText;
    public TextView networkNameText;
    public ImageView connectionIcon;

    private static final int[] MENU_IDS = {
            R.id.menu_ping, R.id.menu_internet_status, R.id.menu_wifi_info, R.id.menu_help,
            R.id.menu_history, R.id.menu_chart_wifi, R.id.menu_chart_cell, R.id.menu_remove_ads,
            R.id.menu_test_screen, R.id.menu_test_flash, R.id.menu_test_touch, R.id.menu_test_volume,
            R.id.menu_test_vibr, R.id.menu_hotspot, R.id.menu_wifi_scanner, R.id.menu_whois_connect,
            R.id.menu_speed_test
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        connectionText = findViewById(R.id.txt_connection);
        networkNameText = findViewById(R.id.txt_network_name);
        connectionIcon = findViewById(R.id.img_connection);
        // The menu entry at index i gets type i; the last (the speed test) gets 16, the default.
        for (int i = 0; i < MENU_IDS.length; i++) {
            // The position in MENU_IDS fixes each entry's type, so inserting or reordering ids
            // shifts the type of every later entry.
            findViewById(MENU_IDS[i]).setOnClickListener(new MenuClickListener(this, i));
        }
        // Back on the hub offers the exit screen.
        ActivityTaskRegistry.register(this, new ActivityTask(this, 8));
    }

    @Override
    public void onResume() {
        super.onResume();
        clickEnabled = true;
        // Starts the status refresh each time the hub comes to the front. onPause removes it, so
        // nothing is refreshed while the hub is hidden.
        handler.post(refreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the post in onResume so the refresh stops while the hub is not in front.
        handler.removeCallbacks(refreshTask);
    }

    /** Shows the connection state and the network name in the hub's status views. */
    public static void refresh(MainActivity activity) {
        int type = NetworkUtils.getNetworkType(activity.getApplicationContext());
        if (type == ConnectivityManager.TYPE_WIFI) {
            activity.connectionText.setText(R.string.connected_wifi);
            activity.connectionIcon.setImageResource(R.drawable.net_wifi);
            // WifiManager is taken from the application context so the service does not hold on to
            // this activity.
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            // The SSID can come wrapped in double quotes; they are stripped for display. A missing
            // connection info or SSID shows an empty name.
            activity.networkNameText.setText(ssid == null ? "" : ssid.replace("\"", ""));
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            activity.connectionText.setText(R.string.connected_mobile);
            activity.connectionIcon.setImageResource(R.drawable.net_mobile);
            android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);
            activity.networkNameText.setText(telephony == null ? "" : telephony.getNetworkOperatorName());
        } else {
            activity.connectionText.setText(R.string.not_connected);
            activity.connectionIcon.setImageResource(R.drawable.net_offline);
            // Cleared so the name of a network that has dropped is not left on screen.
            activity.networkNameText.setText("");
        }
    }

    /** Starts pendingIntent when location is already granted, else asks for it first. */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startActivity(pendingIntent);
        } else {
            // The answer arrives in onRequestPermissionsResult under LOCATION_REQUEST.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST) {
            // grantResults can be empty when the request is interrupted. pendingIntent is checked
            // because there may be nothing to start.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingIntent != null) {
                startActivity(pendingIntent);
            } else {
                // Without the grant the entry stays closed and can be tapped again.
                clickEnabled = true;
            }
        }
    }
}
