/*
 * Lists devices on the local network. onCreate stores the Wi-Fi gateway address from DHCP info and
 * attaches a HostListAdapter that shares the devices list with this activity. It then starts a
 * NetworkTask given this activity, registers an ActivityTask and handles ads as the other screens
 * do. Because the adapter holds the same list object, anything that adds to devices must then call
 * notifyDataSetChanged on deviceAdapter for rows to appear.
 */
package com.calvetec.care.internetspeedtest;

import app.ads.overlay.OnClickHandler;

import listeners.DeviceItemClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;

import app.monitor.HostListAdapter;
import app.monitor.NetworkTask;

import androidx.appcompat.app.AppCompatActivity;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import java.util.ArrayList;

public class N_WhoisConnect extends AppCompatActivity {
    public boolean isActive = true;
    public ArrayList devices;
    public HostListAdapter deviceAdapter;
    public TextView titleText;
    public int selectedIndex = 0;
    public RelativeLayout adLayout;
    public String gatewayIp;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427369);
        adLayout = (RelativeLayout) findViewById(2131231188);
        devices = new ArrayList();
        titleText = (TextView) findViewById(2131231312);
        DhcpInfo dhcpInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();

        String gatewayIpAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
        gatewayIp = gatewayIpAddress;

        ListView hostListView = (ListView) findViewById(2131231045);
        ArrayAdapter stringArrayAdapter = new ArrayAdapter(this, android.R.layout.activity_list_item, devices);
        hostListView.setAdapter(stringArrayAdapter);

        ArrayList hostItems = devices;
        HostListAdapter hostListAdapter = new HostListAdapter();
        // This assigns a reference, not a copy, so changes to devices are what the list view
        // shows.
        hostListAdapter.items = hostItems;
        hostListAdapter.inflater = LayoutInflater.from(this);
        hostListAdapter.context = this;

        deviceAdapter = hostListAdapter;
        // This replaces the ArrayAdapter set just above.
        hostListView.setAdapter(hostListAdapter);

        hostListAdapter.notifyDataSetChanged();
        hostListView.setOnItemClickListener(new DeviceItemClickListener(this, 1));

        NetworkTask networkTask = new NetworkTask(this);
        // The task starts only after the adapter is in place.
        networkTask.execute(new Void[0]);

        ((ImageView) findViewById(2131230978)).setOnClickListener(new OnClickHandler(this, 14));

        ActivityTask task = new ActivityTask(this, 20);
        ActivityTaskRegistry.register(this, task);

        SharedPreferences sharedPreferences = getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
        sharedPreferences.edit();

        // Ads are handled only when Premium is 0; otherwise nothing changes.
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
}
