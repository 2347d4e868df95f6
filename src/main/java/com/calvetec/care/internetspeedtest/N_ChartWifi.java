/*
 * Shows the current Wi-Fi connection's details and a line chart of its signal strength over a
 * rolling window of recent samples. onCreate creates the empty sample and label lists and the
 * handler, then runs refreshTask once directly. The back button removes refreshTask from that
 * handler before finishing. Each updateWifiInfo call appends a time label. When Wi-Fi is the
 * active network, it also appends an RSSI sample, trims both lists to maxPoints and rebuilds the
 * chart data from scratch. Without Wi-Fi it hides the detail rows instead and leaves the chart as
 * it was.
 */
package com.calvetec.care.internetspeedtest;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.SharedCallback;

import com.calvetec.care.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

import app.monitor.NetworkUtils;

import app.speedtest.StartupTask;

import app.ads.AdLoader;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import i1.b_2;
import i1.c_2;
import i1.d_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class N_ChartWifi extends AppCompatActivity {
    public LineChart chart;
    /**
     * RSSI samples in dBm, oldest first, holding at most maxPoints entries; a sample's list index
     * becomes its x value on the chart.
     */
    public ArrayList<Float> signalValues;
    /**
     * Sample times as HH:mm:ss, oldest first, trimmed like signalValues. A label is added on every
     * update, even without Wi-Fi, while a signal value is added only with Wi-Fi, so the two lists
     * can differ in length.
     */
    public ArrayList<String> timeLabels;
    public Handler handler;
    /**
     * Window size: when a ninth entry is added, the entry at index 0 is dropped, so each list
     * holds at most 8.
     */
    public final int maxPoints = 8;
    public final int refreshIntervalMs = 1000;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.n_activity_chart1);
        this.timeLabels = new ArrayList<>();
        this.chart = (LineChart) findViewById(R.id.ActiveChart);
        this.signalValues = new ArrayList<>();
        // The handler is created before refreshTask first runs, and the back button's
        // removeCallbacks targets this same handler.
        this.handler = new Handler();
        // The first refresh runs right away, before the back listener and ad setup below; the
        // lists and chart are assigned just above it.
        this.refreshTask.run();
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pending runs of refreshTask are dropped first, so none is left queued on the
                // handler once the screen closes.
                N_ChartWifi.this.handler.removeCallbacks(N_ChartWifi.this.refreshTask);
                N_ChartWifi.this.finish();
            }
        });

        ActivityTask activityTask = new ActivityTask(N_ChartWifi.this, 14);
        ActivityTaskRegistry.register(N_ChartWifi.this, activityTask);

        SharedPreferences pref = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Ad setup happens only when Premium is 0 or absent; for premium users the whole block is
        // skipped and the template keeps its layout visibility.
        if (pref.getInt("Premium", 0) == 0) {
            // With isRemoveAd set, no ad is requested and the native ad template is hidden
            // instead.
            if (!pref.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(N_ChartWifi.this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);

            }
        }

    }


    /**
     * The same instance is run in onCreate and removed from handler by the back button, so both
     * refer to one task object.
     */
    public final StartupTask refreshTask = new StartupTask(N_ChartWifi.this, 23);

    /**
     * Takes one sample and redraws. Example: with 8 labels held, adding the label 12:00:09 makes
     * 9, so the oldest, 12:00:01, is removed.
     */
    public final void updateWifiInfo() {
        Calendar instance = Calendar.getInstance();
        String format = new SimpleDateFormat("HH:mm:ss").format(instance.getTime());// current time as hr:min:sec
        this.timeLabels.add(format);
        if (this.timeLabels.size() > this.maxPoints) {
            this.timeLabels.remove(0);
        }

        // Only a Wi-Fi network type fills the details and the chart; any other type goes to
        // showNoConnection.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            String ssid = connectionInfo.getSSID();
            String bssid = connectionInfo.getBSSID();


            ((TextView) findViewById(R.id.textSsidName)).setText("" + ssid);

            TextView tvbssid = ((TextView) findViewById(R.id.textViewBSSID));
            tvbssid.setText("BSSID : " + bssid);
            tvbssid.setVisibility(View.VISIBLE);

            TextView tvip = ((TextView) findViewById(R.id.textViewIpAddress));
            // formatIpAddress turns the int address from WifiInfo into dotted form; the gateway
            // below is formatted the same way.
            tvip.setText("IP : " + Formatter.formatIpAddress(connectionInfo.getIpAddress()));
            tvip.setVisibility(View.VISIBLE);


            TextView tvmac = ((TextView) findViewById(R.id.textViewMac));
            tvmac.setText("MAC : " + "");
            tvmac.setVisibility(View.VISIBLE);


            TextView tvgateway = ((TextView) findViewById(R.id.textViewGate));
            tvgateway.setText("Gateway : " + Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway));
            tvgateway.setVisibility(View.VISIBLE);


            TextView tvlease = ((TextView) findViewById(R.id.textViewLease));
            // The DHCP lease duration is shown as a raw integer with no unit.
            tvlease.setText("Lease Time : " + wifiManager.getDhcpInfo().leaseDuration);
            tvlease.setVisibility(View.VISIBLE);


            TextView tvspeed = ((TextView) findViewById(R.id.textViewSpeed));
            tvspeed.setText("Speed : " + String.valueOf(connectionInfo.getLinkSpeed()) + "Mbps");
            tvspeed.setVisibility(View.VISIBLE);


            // The value -120 stays as the sample if getRssi throws, so a failed read still adds a
            // chart point.
            int rssi = -120;
            try {
                rssi = connectionInfo.getRssi();
            } catch (Exception e) {
            }

            // The int goes through its string form into a float; for example -67 becomes -67.0f.
            this.signalValues.add(Float.parseFloat(String.valueOf(rssi)));
            if (this.signalValues.size() > this.maxPoints) {
                this.signalValues.remove(0);
            }

            ArrayList<String> labels = new ArrayList<>();

            b_2 data = new d_2();

            ArrayList<c_2> Entries = new ArrayList<>();

            if (Entries.size() > 0) {
                Entries.clear();
            }

            // Points are rebuilt from every stored sample each time, with x as the index and y as
            // the dBm value; samples [-70, -68] give (0, -70) and (1, -68).
            for (int i = 0; i < this.signalValues.size(); i++) {
                float valu = this.signalValues.get(i);
                Entries.add(new c_2(Float.parseFloat(String.valueOf(i)), valu));

            }

            // A single data set labelled DBM carries all the points; the styling calls that follow
            // apply to it.
            i1.e lineDataSet = new i1.e("DBM", Entries);
            lineDataSet.g(Color.parseColor("#353535"));
            lineDataSet.e(getResources().getColor(R.color.themeColor));
            lineDataSet.f();
            Color.parseColor("#ababab");
            lineDataSet.y = 1;
            lineDataSet.j = true;
            lineDataSet.b.clear();
            lineDataSet.b.add(-65536);
            lineDataSet.d = 1;

            data.a(lineDataSet);
            data.i.add(lineDataSet);
            // Setting new data and invalidating redraws the chart with the current window only.
            this.chart.setData(data);
            this.chart.invalidate();
            this.chart.getDescription().setText("");
            chart.setBackgroundColor(Color.WHITE);
            chart.setDrawGridBackground(false);

            chart.setContentDescription("");

            Legend leg = chart.getLegend();
            leg.setWordWrapEnabled(false);
            leg.g = 3;
            leg.f = 2;
            leg.mOrientation = 1;
            leg.setDrawInside(false);


            chart.getAxisRight().setDrawLabels(true);
            YAxis yleft = chart.getAxisLeft();
            yleft.setDrawLabels(true);
            yleft.setDrawGridLines(true);


            XAxis xAxis = chart.getXAxis();
            xAxis.mPosition = 3;
            xAxis.setLabelRotationAngle(45.0f);
            xAxis.setValueFormatter(new SharedCallback(N_ChartWifi.this, 9));


            } else {
             this.showNoConnection();
           }



    }

    /**
     * Replaces the SSID text with a no-connection message and blanks and hides each detail row
     * that the Wi-Fi branch fills and shows; the chart is not touched, so it keeps its last data.
     */
    public final void showNoConnection(){
        ((TextView) findViewById(R.id.textSsidName)).setText("No Connection" + " wifi");

        TextView tvbssid = ((TextView) findViewById(R.id.textViewBSSID));
        tvbssid.setText("");
        tvbssid.setVisibility(View.GONE);

        TextView tvip = ((TextView) findViewById(R.id.textViewIpAddress));
        tvip.setText("");
        tvip.setVisibility(View.GONE);


        TextView tvmac = ((TextView) findViewById(R.id.textViewMac));
        tvmac.setText("");
        tvmac.setVisibility(View.GONE);


        TextView tvgateway = ((TextView) findViewById(R.id.textViewGate));
        tvgateway.setText("");
        tvgateway.setVisibility(View.GONE);


        TextView tvlease = ((TextView) findViewById(R.id.textViewLease));
        tvlease.setText("");
        tvlease.setVisibility(View.GONE);


        TextView tvspeed = ((TextView) findViewById(R.id.textViewSpeed));
        tvspeed.setText("");
        tvspeed.setVisibility(View.GONE);

    }



}
