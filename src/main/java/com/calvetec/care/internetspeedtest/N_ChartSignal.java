/*
 * Shows either the SIM's network details or the current Wi-Fi connection's details, together with
 * a line chart of up to eight recent signal readings. onCreate starts from empty histories,
 * registers signalListener for signal-strength changes, creates handler and runs updateTask once;
 * onDestroy undoes both. updateCellularInfo charts the value held in signalStrength and
 * updateWifiInfo charts the connection's RSSI. Each appends a time label and a value to the
 * rolling lists, rebuilds the data through buildChartData and restyles the chart, and each falls
 * back to showNoConnection when there is no SIM or no Wi-Fi.
 */
package com.calvetec.care.internetspeedtest;

import app.ads.overlay.OnClickHandler;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calvetec.care.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

import app.monitor.ChartLabelFormatter;
import app.monitor.NetworkUtils;
import app.monitor.SignalStrengthListener;

import app.ads.AdLoader;

import app.speedtest.StartupTask;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import i1.Entry;
import i1.LineData;
import i1.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class N_ChartSignal extends AppCompatActivity {

    /**
     * Created with index 1 here; it is registered in onCreate and unregistered in onDestroy.
     */
    public SignalStrengthListener signalListener;
    public LineChart chart;
    /**
     * Both timeLabels and values are trimmed to this many entries after each append.
     */
    public final int maxPoints = 8;
    /**
     * Both lists start empty here, so the chart grows from one point up to maxPoints before older
     * points start to drop off.
     */
    public ArrayList<String> timeLabels;
    public ArrayList<Float> values;
    public Handler handler;
    public final int updateInterval = 1000;
    /**
     * Constructed together with the activity, before onCreate, so both run in onCreate and
     * removeCallbacks in onDestroy have an object to work on.
     */
    public final StartupTask updateTask = new StartupTask(this, 22);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_chart_signal);

        timeLabels = new ArrayList<>();
        chart = findViewById(R.id.chart);

        values = new ArrayList<>();


        signalListener = new SignalStrengthListener(this, 1);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Signal-strength callbacks go to signalListener until onDestroy switches it to
        // LISTEN_NONE.
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);


        // onDestroy uses handler without a null check, so it relies on this assignment in
        // onCreate.
        handler = new Handler();
        updateTask.run(); // Bắt đầu cập nhật biểu đồ

        findViewById(R.id.btnBack).setOnClickListener(new OnClickHandler(this, 8));

        ActivityTaskRegistry.register(this, new ActivityTask(this, 13));
        // ads are loaded only for non-premium users who have not removed them
        SharedPreferences adPrefs = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        adPrefs.edit();
        int state = adPrefs.getInt("Premium", 0);
        if (state == 0) {
            if (!adPrefs.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.templateViewCustom);
                template.setVisibility(View.GONE);
            }
        }




    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The refresh loop and the signal listener started in onCreate stop with the screen.
        handler.removeCallbacks(updateTask);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener,
                PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Refreshes the cellular view. With no SIM it shows the no-connection text and returns without
     * adding a chart point; otherwise it shows the mobile subtype name, SIM country and operator
     * name, hides the three Wi-Fi-only labels, and appends the time and signalStrength to the
     * rolling lists.
     */
    public final void updateCellularInfo() {
        // Any exception ends the refresh silently, leaving whatever labels or list entries were
        // already changed.
        try {
            TelephonyManager tel = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

            // SIM_STATE_ABSENT is the only state that takes this exit; other states carry on and
            // show whatever the telephony service returns.
            if (tel.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                showNoConnection();
                return;
            }

            String networkOperator = tel.getNetworkOperatorName();

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(CONNECTIVITY_SERVICE);
            // Null on devices without a mobile network type; the network name is then left empty.
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            String name = info == null ? "" : info.getSubtypeName();
            String countryCode = tel.getSimCountryIso();
//set value text
            TextView lblNameSim = findViewById(R.id.lblNameSim);
            // Here lblNameSim gets the network subtype name and lblOperatorSim gets the operator
            // name.
            lblNameSim.setText("" + name);
            lblNameSim.setVisibility(View.VISIBLE);
//set value text
            TextView lblCountrySim = findViewById(R.id.lblCountrySim);
            lblCountrySim.setText("Country : " + countryCode);
            lblCountrySim.setVisibility(View.VISIBLE);
//set value text
            TextView lblOperatorSim = findViewById(R.id.lblOperatorSim);
            lblOperatorSim.setText("" + networkOperator);
            lblOperatorSim.setVisibility(View.VISIBLE);
//hide text
            TextView lblGateway = findViewById(R.id.lblGateway);
            lblGateway.setText("");
            lblGateway.setVisibility(View.GONE);
//hide text
            TextView lblSubnetMask = findViewById(R.id.lblSubnetMask);
            lblSubnetMask.setText("");
            lblSubnetMask.setVisibility(View.GONE);
//hide text
            TextView lblLinkeSpeed = findViewById(R.id.lblLinkeSpeed);
            lblLinkeSpeed.setText("");
            lblLinkeSpeed.setVisibility(View.GONE);


            // Lấy thời gian hiện tại
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String timeText = sdf.format(calendar.getTime());

            // The oldest label is dropped once there are more than maxPoints, so the ninth append
            // removes index 0 and leaves eight.
            timeLabels.add(timeText);
            if (timeLabels.size() > maxPoints) {
                timeLabels.remove(0);
            }


            // Whatever signalStrength holds at this moment becomes the newest point, with the
            // oldest point dropped past maxPoints.
            values.add(Float.parseFloat(String.valueOf(signalStrength)));
            if (values.size() > maxPoints) {
                values.remove(0);
            }

            new ArrayList<>();

            LineData chartData = buildChartData();


            // setData replaces the previous data, and the styling below is applied again on each
            // refresh.
            chart.setData(chartData);

            chart.invalidate();

            chart.getDescription().setText("");
            chart.setBackgroundColor(-1);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");


            Legend legend = chart.getLegend();
            legend.setWordWrapEnabled(false);
            legend.g = (3);
            legend.f = (2);
            legend.mOrientation = 1;
            legend.setDrawInside(false);

            chart.getAxisRight().setDrawLabels(true);
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawLabels(true);
            leftAxis.setDrawGridLines(true);

            XAxis xAxis = chart.getXAxis();
            xAxis.mPosition = 3;
            xAxis.setLabelRotationAngle(45f);
            // The cellular path builds its ChartLabelFormatter with index 1, while updateWifiInfo
            // uses index 0.
            xAxis.setValueFormatter(new ChartLabelFormatter(this, 1));


        } catch (Exception ex) {

        }

    }

    /**
     * Public and starting at 0; within this class it is only read, in updateCellularInfo.
     */
    public int signalStrength = 0;


    /**
     * Refreshes the Wi-Fi view. It appends a time label first; then, when NetworkUtils reports
     * TYPE_WIFI, it shows the SSID, BSSID, IP address, gateway, DHCP lease duration and link speed
     * and charts the RSSI, and otherwise it shows the no-connection text.
     */
    public final void updateWifiInfo() {


        // Lấy thời gian hiện tại
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timeText = sdf.format(calendar.getTime());

        timeLabels.add(timeText);
        if (timeLabels.size() > maxPoints) {
            timeLabels.remove(0);
        }


        // Only a Wi-Fi network type takes this branch; any other value from NetworkUtils falls
        // through to showNoConnection.
        if (NetworkUtils.getNetworkType(getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String SSID = wifiInfo.getSSID();
            String BSSID = wifiInfo.getBSSID();

//set value text
            TextView lblNameSim = findViewById(R.id.lblNameSim);
            lblNameSim.setText("" + SSID);
//set value text
            TextView lblCountrySim = findViewById(R.id.lblCountrySim);
            lblCountrySim.setText("BSSID : " + BSSID);
            lblCountrySim.setVisibility(View.VISIBLE);
//set value text
            TextView lblOperatorSim = findViewById(R.id.lblOperatorSim);
            // formatIpAddress turns the int address from WifiInfo into dotted form, and the
            // gateway line below does the same for the DHCP gateway.
            lblOperatorSim.setText("IP : " + Formatter.formatIpAddress(wifiInfo.getIpAddress()));
            lblOperatorSim.setVisibility(View.VISIBLE);
//set value text
            TextView lblGateway = findViewById(R.id.lblGateway);
            lblGateway.setText("Gateway : " + Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway));
            lblGateway.setVisibility(View.VISIBLE);
//set value text
            TextView lblSubnetMask = findViewById(R.id.lblSubnetMask);
            // lblSubnetMask is used here for the DHCP lease duration, not for a mask.
            lblSubnetMask.setText("Lease Time : " + String.valueOf(wifiManager.getDhcpInfo().leaseDuration));
            lblSubnetMask.setVisibility(View.VISIBLE);

//set value text
            TextView lblLinkeSpeed = findViewById(R.id.lblLinkeSpeed);
            // getLinkSpeed reports megabits per second, which matches the unit appended here.
            lblLinkeSpeed.setText("Speed : " + wifiInfo.getLinkSpeed() + "Mbps");
            lblLinkeSpeed.setVisibility(View.VISIBLE);

            // -120 stays as the plotted value if getRssi throws.
            int rssi = -120;

            try {
                rssi = wifiInfo.getRssi();
            } catch (Exception exception) {
            }

            // The RSSI, a negative dBm number such as -55, becomes the newest point, and the
            // oldest point is dropped past maxPoints.
            values.add(Float.parseFloat(String.valueOf(rssi)));
            if (values.size() > maxPoints) {
                values.remove(0);
            }
            new ArrayList<>();

            LineData chartData = buildChartData();


            chart.setData(chartData);

            chart.invalidate();

            chart.getDescription().setText("");
            chart.setBackgroundColor(-1);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("");


            Legend legend = chart.getLegend();
            legend.setWordWrapEnabled(false);
            legend.g = (3);
            legend.f = (2);
            legend.mOrientation = 1;
            legend.setDrawInside(false);

            chart.getAxisRight().setDrawLabels(true);
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawLabels(true);
            leftAxis.setDrawGridLines(true);

            XAxis xAxis = chart.getXAxis();
            xAxis.mPosition = 3;
            xAxis.setLabelRotationAngle(45f);
            xAxis.setValueFormatter(new ChartLabelFormatter(this, 0));

        } else {
            showNoConnection();
        }


    }

    /**
     * Replaces the first label's text with a no-connection message and blanks and hides the other
     * five labels, leaving the chart and the history lists as they are.
     */
    public final void showNoConnection() {
        // Hiển thị trạng thái No Connection

        TextView lblNameSim = findViewById(R.id.lblNameSim);
        lblNameSim.setText("No Connection internet");

        TextView lblCountrySim = findViewById(R.id.lblCountrySim);
        lblCountrySim.setText("");
        lblCountrySim.setVisibility(View.GONE);

        TextView lblOperatorSim = findViewById(R.id.lblOperatorSim);
        lblOperatorSim.setText("");
        lblOperatorSim.setVisibility(View.GONE);


        TextView lblGateway = findViewById(R.id.lblGateway);
        lblGateway.setText("");
        lblGateway.setVisibility(View.GONE);


        TextView lblSubnetMask = findViewById(R.id.lblSubnetMask);
        lblSubnetMask.setText("");
        lblSubnetMask.setVisibility(View.GONE);


        TextView lblLinkeSpeed = findViewById(R.id.lblLinkeSpeed);
        lblLinkeSpeed.setText("");
        lblLinkeSpeed.setVisibility(View.GONE);
    }


    /**
     * Turns values into chart entries, with x as the list index and y as the value, so readings of
     * -60, -62 and -58 become (0,-60), (1,-62) and (2,-58); it returns them as one data set
     * labelled dBm inside a new LineData.
     */
    public final LineData buildChartData() {
        LineData chartData = new LineData();
        // A fresh list on every call, so the loop below rebuilds every point from values.
        ArrayList<Entry> vals1 = new ArrayList<>();

        if (vals1.size() > 0) {
            vals1.clear();
        }
        for (int i = 0; i < values.size(); i++) {
            float valItem = values.get(i);
            int xItem = i;
            vals1.add(new Entry(Float.parseFloat(String.valueOf(xItem)), valItem));
        }
        LineDataSet setComp1 = new LineDataSet("dBm", vals1);
        setComp1.g(Color.parseColor("#353535"));
        setComp1.e(getResources().getColor(R.color.mainColor));
        setComp1.f();
        Color.parseColor("#ababab");
        setComp1.y = 3;
        setComp1.j = true;
        setComp1.b.clear();
        setComp1.b.add(-65536);
        setComp1.d = 1;
        chartData.a(setComp1);
        chartData.i.add(setComp1);
        return chartData;
    }

}
