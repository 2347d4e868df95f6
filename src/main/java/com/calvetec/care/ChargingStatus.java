/*
 * Shows how the device is plugged in, its charge status and two current readings, and draws a line
 * chart seeded once in onCreate. onCreate looks up the text views, registers the inner receiver,
 * styles the chart and builds twelve points from random values around the CURRENT_NOW reading. It
 * then runs the ad setup only when Premium is 0 and isRemoveAd is false, hiding the ad template
 * when isRemoveAd is true. Each broadcast with present set rewrites the plug and status text from
 * string resources and the current text from BatteryManager; onDestroy unregisters the receiver.
 */
package com.calvetec.care;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.batteryhealth.batterycare.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.m20;

import d2.f_2;
import d2.g_2;
import d2.h;

import java.util.ArrayList;

/**
 * Fields are public and BatteryReceiver is an inner class, so the receiver writes the activity's
 * views and averageCurrent directly.
 */
public class ChargingStatus extends androidx.appcompat.app.AppCompatActivity {
    public static final int INITIAL_INDEX=0;

    public k3.a_2 interstitialAd;
    /**
     * Built with the activity but idle until onCreate registers it after the views are looked up.
     */
    public final ChargingStatus.BatteryReceiver batteryReceiver = new ChargingStatus.BatteryReceiver();
    /**
     * pluggedText and statusText take string resources, chargeCounterText the CURRENT_AVERAGE
     * reading and currentAverageText the CURRENT_NOW reading, both shown in mA.
     */
    public TextView pluggedText, statusText, chargeCounterText, currentAverageText ;

    public Intent nextIntent ;

    public LineChart chart;

    /**
     * onCreate and the receiver write BATTERY_PROPERTY_CURRENT_NOW here in microamperes, and
     * onCreate adds it to every chart point.
     */
    public long averageCurrent=(long)0;


    /**
     * super.onBackPressed() is not called; this activity finishes only on the path without an
     * ad. nextIntent is assigned before the branch, so the field is set on both paths.
     */
    @Override
    public void onBackPressed() {
        nextIntent = new Intent(getApplicationContext(), MainActivity.class);
        k3.a_2 interstitial=interstitialAd;
        if(interstitial!=null){
            interstitial.e(this);
        }
        else{
            startActivity(nextIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_status);

        pluggedText = findViewById(R.id.textView19);
        statusText = findViewById(R.id.textView18);
        chargeCounterText = findViewById(R.id.textView33);
        currentAverageText = findViewById(R.id.textView34);

        // The receiver writes to all four views, so it is registered only after they are looked
        // up.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        this.registerReceiver(this.batteryReceiver, intentFilter);

        chart = (LineChart) findViewById(R.id.chart1);
        chart.m0 = true ;
        chart.post(new b2.a_2(chart));

        // background color
        chart.setBackgroundColor(Color.rgb(255, 255, 255));


        // disable description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // no grid background
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);

        chart.getXAxis().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6);
        leftAxis.mForceLabels=false;
        leftAxis.setTextColor(Color.parseColor("#535353"));
        leftAxis.mPosition = 2;
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(Color.parseColor("#ababab"));

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);

        // refresh the drawing
        chart.b();
        chart.invalidate();


        ArrayList<f_2> values = new ArrayList<f_2>();

        // The sticky battery broadcast reaches the receiver only after onCreate, so the current is
        // read here; left at 0, every point would be the random value alone.
        BatteryManager batteryManager = (BatteryManager)getSystemService(Context.BATTERY_SERVICE);
        averageCurrent = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

        // Points sit at x = 0 through 11 with y = Math.random()*21+20 plus averageCurrent: a
        // reading of 120,000 and a random part of 25.2 give 120,025.2, so the random part only
        // ripples around the current.
        for (int i = 0; i < 12; i++) {
            float val = (float) (Math.random() * (21)) + 20;
            val=val+averageCurrent;
            values.add(new f_2( i,val));
        }

        // A chart that already holds data keeps its first set and gets only the new entries; the
        // color and formatter styling applies only when a new set is built.
        if (chart.getData() != null && ((g_2) chart.getData()).c() > 0){
            h set1 = (h) ((g_2) chart.getData()).b(0);
            set1.o = values;
            set1.h0();
            ((g_2) chart.getData()).a();
            chart.g();
        }
        else {
            // create a dataset and give it a type
            h set1 = new h(values);

            set1.B = 3;
            set1.G = 0.2f;
            set1.A=true;
            set1.I=false;

            set1.z = k2.f_2.c(1.8f);
            set1.E = k2.f_2.c(4f);

            int circleColor = Color.parseColor("#9C27B0");
            // C and a can be null on a new set, so each gets a list first; after clear and add
            // each holds only the purple color.
            if (set1.C == null) {
                set1.C = new ArrayList<>();
            }
            set1.C.clear();
            set1.C.add(circleColor);

            set1.t = Color.rgb(244, 117, 117);

            int lineColor = Color.parseColor("#9C27B0");
            if (set1.a == null) {
                set1.a = new ArrayList<>();
            }
            set1.a.clear();
            set1.a.add(lineColor);
            set1.x =Color.parseColor("#9C27B0");
            set1.y = 100 ;

            set1.v=false ;

            set1.H=new callbacks.ChargingStatusFillFormatter(this);

            // set data
            d2.d_2 data = new g_2(set1);
            ArrayList<h2.d_2> sets = data.i ;

            for (h2.d_2 tempSet : sets) {
                tempSet.b();
            }

            for (h2.d_2 tempSet : sets) {
                tempSet.g();
            }
            chart.setData((g_2) data);
        }

        // Taps on imageView6 go through onBackPressed, so the view and the system back key share
        // one path.
        findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefs.edit();

        // Preferences come from the private file named by app_name; a nonzero Premium skips both
        // branches, so no ad setup runs and my_template stays visible.
        int premiumValue = prefs.getInt("Premium", 0);

        if(premiumValue==0){
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd", false);
            if(!isRemoveAd){
                a3.e_2 adRequest = new a3.e_2(new a3.e_2.a_2());
                String unitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" ;

                k3.a_2.b(this, unitId, adRequest, new callbacks.ChargingStatusInterstitialCallback(this));

                MobileAds.a(this);

                a3.d_2.a_2 builder = new a3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");

                // listener for the loaded native ad
                builder.b(new callbacks.ChargingStatusNativeAdListener(this));

                // A RemoteException is logged and the loader is still built and loads below.
                try {
                    // native ad options
                    builder.b.X2(new bm(4, false, -1, false,
                            1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    m20.h("Failed to specify native ad options", e);
                }
                a3.d_2 adLoader = builder.a();
                adLoader.a(new a3.e_2(new a3.e_2.a_2()));
            }
            else{
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                // GONE also frees the template's layout space.
                template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate goes with the screen.
        this.unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each registered broadcast; intents whose present extra is false
     * or missing change nothing.
     */
    class BatteryReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            boolean isPresent = intent.getBooleanExtra("present", false);
            if (isPresent) {
                // A missing extra reads as 0 and, like any value without a case, shows
                // battery_plugged_none; AC and USB together (1|2 = 3) also falls to default. Every
                // path assigns p, so getString never sees -1.
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int p = -1;
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        p = R.string.battery_plugged_ac;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        p = R.string.battery_plugged_usb;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        p = R.string.battery_plugged_wireless;
                        break;
                    default:
                        p = R.string.battery_plugged_none;
                }
                pluggedText.setText("" + getString(p));

                // NOT_CHARGING and any status without its own case, including the -1 of a missing
                // extra, show battery_status_discharging; only UNKNOWN sets s to -1, which leaves
                // the previous text.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int s = -1;
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        s = R.string.battery_status_charging;
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        s = R.string.battery_status_discharging;
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        s = R.string.battery_status_full;
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        s = R.string.battery_status_discharging;
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        s = -1;
                        break;
                    default:
                        s = R.string.battery_status_discharging;
                }
                if (s != -1) {
                    statusText.setText("" + getString(s));
                }

                BatteryManager mBatteryManager = (BatteryManager)getSystemService(Context.BATTERY_SERVICE);

                // CURRENT_AVERAGE in microamperes goes to chargeCounterText, divided by 1000 and
                // truncated: -320,400 shows -320 mA.
                Long energy = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);

                chargeCounterText.setText(energy/1000+" mA");

                // The new CURRENT_NOW reading replaces averageCurrent, but the chart built in
                // onCreate is not rebuilt from it.
                averageCurrent = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

                currentAverageText.setText(averageCurrent/1000+" mA");
            }
        }
    }
}
