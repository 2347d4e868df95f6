/*
 * Shows the SIM's operator, country and mobile network type, together with a line chart of the
 * last eight values appended by refreshChart. onCreate fills the labels, seeds both history lists
 * with eight placeholder points, registers signalListener for signal-strength changes, creates
 * handler and runs updateTask once; any exception during that setup swaps the content for
 * errorLayout. refreshChart appends a time label and a value to the rolling lists, rebuilds the
 * chart data from values and restyles the chart. onDestroy cancels pending updateTask runs and
 * unregisters the listener.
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
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.SharedCallback;

import com.calvetec.care.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdLoader;

import app.speedtest.StartupTask;

import app.monitor.SignalStrengthListener;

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
import java.util.Random;

public class N_ChartCell extends AppCompatActivity {
    /**
     * Registered with the telephony service in onCreate and unregistered in onDestroy.
     */
    public SignalStrengthListener signalListener;
    public LineChart chart;
    /**
     * Upper bound on both timeLabels and values; each append beyond it drops the oldest entry.
     */
    public final int maxPoints = 8;
    /**
     * Parallel to values: entry i is the time label for value i, since both are seeded with eight
     * placeholders and trimmed together.
     */
    public ArrayList<String> timeLabels;
    public ArrayList<Float> values;
    public Handler handler;
    public final int updateInterval = 1000;
    /**
     * A running total that refreshChart raises by 0 or 1 on each call, so it never decreases.
     */
    public int simulatedValue = 0;
    public LinearLayout contentLayout;
    public RelativeLayout errorLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_chart_cell);
        errorLayout = findViewById(R.id.errorLayout);
        contentLayout = findViewById(R.id.contentLayout);
        timeLabels = new ArrayList<>();
        chart = findViewById(R.id.chart);
        values = new ArrayList<>();

        // Any exception in this block, including a null NetworkInfo on a device with no mobile
        // network type, lands in the catch and shows errorLayout instead of the content.
        try {

            TelephonyManager tel = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

            errorLayout.setVisibility(View.GONE); // Ẩn errorLayout
            contentLayout.setVisibility(View.VISIBLE); // Hiện contentLayout

            String networkOperator = tel.getNetworkOperatorName();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            String name = info.getSubtypeName();
            String countryCode = tel.getSimCountryIso();


            TextView textViewIspName = findViewById(R.id.lblNameSim);
            textViewIspName.setText("" +networkOperator); // Giá trị ban đầu

            TextView textViewNetworkName = findViewById(R.id.lblCountrySim);
            textViewNetworkName.setText("Country : "+ countryCode); // Giá trị ban đầu

            TextView textViewNetworkType = findViewById(R.id.lblOperatorSim);
            textViewNetworkType.setText("" +name); // Giá trị ban đầu


            // Khởi tạo danh sách ban đầu cho maxPoints
            for (int i = 0; i < maxPoints; i++) {
                timeLabels.add("");
                values.add(0f);
            }
            signalListener = new SignalStrengthListener(this, 0);

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);


            // handler is assigned only on this success path, which is why onDestroy checks it for
            // null before cleaning up.
            handler = new Handler();
            updateTask.run(); // Bắt đầu cập nhật biểu đồ

        } catch (Exception ex) {
           ex.toString();
            errorLayout.setVisibility(View.VISIBLE); // Hiện errorLayout
            contentLayout.setVisibility(View.GONE); // Ẩn contentLayout

        }


        findViewById(R.id.btnBack).setOnClickListener(new OnClickHandler(this, 7));


        ActivityTaskRegistry.register(this, new ActivityTask(this, 12));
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
        if (handler != null) {
            handler.removeCallbacks(updateTask);
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(signalListener,
                    PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * Appends the current time as HH:mm:ss and a new simulated value, trims each list back to
     * maxPoints, then rebuilds the whole data set. For example, starting from eight zeros, a step
     * of 1 makes simulatedValue 1, values briefly holds nine items, and removing index 0 leaves
     * seven zeros followed by 1.
     */
    public final void refreshChart() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timeText = sdf.format(calendar.getTime());
        timeLabels.add(timeText);
        if (timeLabels.size() > maxPoints) {
            timeLabels.remove(0);
        }
        Random random = new Random();
        int step = random.nextInt(2);
        simulatedValue += step;
        // Float.parseFloat(String.valueOf(...)) gives the same number as a plain int-to-float
        // conversion.
        values.add(Float.parseFloat(String.valueOf(simulatedValue)));
        if (values.size() > maxPoints) {
            values.remove(0);
        }
        LineData chartData = new LineData();
        ArrayList<Entry> vals1 = new ArrayList<Entry>();

        if(vals1.size()>0){
            vals1.clear();
        }
        // The x value is the list position, not the time, so after each append the points shift
        // one place left and x runs from 0 to size minus 1.
        for(int i = 0; i < values.size(); i++){
            float valItem = values.get(i);
            int xItem = i;
            vals1.add(new Entry(Float.parseFloat(String.valueOf(xItem)), valItem));
        }
        // A new data set and a new LineData are built on every call, so nothing from the previous
        // call carries over.
        LineDataSet setComp1 = new LineDataSet("DBM",vals1);
        setComp1.g(Color.parseColor("#353535"));
        setComp1.e(getResources().getColor(R.color.mainColor));
        setComp1.f();
        Color.parseColor("#ababab");
        setComp1.y = 4;
        setComp1.j = true;
        setComp1.b.clear();
        setComp1.b.add(-65536);
        setComp1.d = 1;
        chartData.a(setComp1);
        chartData.i.add(setComp1);


        // setData replaces the chart's data, and the styling below is applied again on every call.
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
        xAxis.setValueFormatter(new SharedCallback(this, 8));

    }
    /**
     * Built when the activity object is constructed, before onCreate runs, so it already exists
     * when onCreate calls run and when onDestroy removes its callbacks.
     */
    public final StartupTask updateTask = new StartupTask(this, 21);

}
