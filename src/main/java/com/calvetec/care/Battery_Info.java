/*
 * Shows live battery readings on one screen: a receiver registered in onCreate turns each battery
 * broadcast, plus BatteryManager and PowerProfile queries, into level, temperature, voltage,
 * charge, current and capacity text and a level icon. onCreate also styles a line chart and gives
 * it twelve points, each a random value from 20 to under 41 added to the current read at start.
 * The receiver updates currentNow but never touches the chart. Ad setup runs only when Premium is
 * 0 and isRemoveAd is false, and isRemoveAd true hides the ad template. Back leads to
 * MainActivity, at once when interstitialAd is null.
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
import android.widget.ImageView;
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
 * Fields are public and BatteryReceiver is an inner class, so the receiver reads and writes the
 * activity's views and currentNow directly.
 */
public class Battery_Info extends androidx.appcompat.app.AppCompatActivity{

    public static final int INITIAL_INDEX=0;

    public k3.a_2 interstitialAd;

    /**
     * Created with the activity, before onCreate runs, but it handles nothing until onCreate
     * registers it, and by then the views it writes have been looked up.
     */
    public final Battery_Info.BatteryReceiver batteryReceiver = new Battery_Info.BatteryReceiver();
    /**
     * Each view keeps its layout text until a broadcast brings a usable value for it.
     */
    public TextView  levelText, voltageText, temperatureText, chargeCounterText
            , currentNowText , currentAverageText , capacityText ;

    public ImageView batteryIcon ;

    public Intent nextIntent ;

    public LineChart chart;

    /**
     * onCreate and the receiver write BATTERY_PROPERTY_CURRENT_NOW here in microamperes, and
     * onCreate adds it to every chart point.
     */
    public long currentNow=(long)0;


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
        setContentView(R.layout.activity_battery_info);

        levelText = findViewById(R.id.textView18);
        temperatureText = findViewById(R.id.textView19);
        voltageText = findViewById(R.id.textView29);
        capacityText = findViewById(R.id.textView30);
        chargeCounterText = findViewById(R.id.textView33);
        currentNowText = findViewById(R.id.textView34);
        currentAverageText = findViewById(R.id.textView21);
        batteryIcon = findViewById(R.id.imageView14);

        // Registration comes after the findViewById calls because every broadcast the receiver
        // handles writes to those views, which are null before them.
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
        currentNow = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

        // Each y is Math.random()*21+20, so in [20, 41), then shifted by currentNow in
        // microamperes: with currentNow -450,000 and a random part of 30.5 the point is
        // -449,969.5, so the random part only ripples around the current.
        for (int i = 0; i < 12; i++) {
            float val = (float) (Math.random() * (21)) + 20;
            val=val+currentNow;
            values.add(new f_2( i,val));
        }

        // When the chart already holds a data set, only the entries of its first set are replaced
        // and the calls below follow; the styling in the else branch applies only when a new set h
        // is made.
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

            int circleColor = Color.parseColor("#0065cd");
            // C and a can be null on a new set, so each gets a list first; after clear and add
            // each holds exactly the one color.
            if (set1.C == null) {
                set1.C = new ArrayList<>();
            }
            set1.C.clear();
            set1.C.add(circleColor);

            set1.t = Color.rgb(244, 117, 117);

            int lineColor = Color.parseColor("#0065cd");
            if (set1.a == null) {
                set1.a = new ArrayList<>();
            }
            set1.a.clear();
            set1.a.add(lineColor);
            set1.x =Color.parseColor("#0065cd");
            set1.y = 100 ;

            set1.v=false ;

            set1.H=new callbacks.BatteryInfoFillFormatter(this);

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

        // Taps on imageView6 go through onBackPressed, so the view and the system back key take
        // the same path.
        findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Settings come from the private preferences file named by the app_name string.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefs.edit();

        // Only a Premium value of 0 enters the ad logic; any other value skips both branches, so
        // the ad setup does not run and my_template stays visible.
        int premiumValue = prefs.getInt("Premium", 0);

        if(premiumValue==0){
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd", false);
            if(!isRemoveAd){
                a3.e_2 adRequest = new a3.e_2(new a3.e_2.a_2());
                String unitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" ;

                k3.a_2.b(this, unitId, adRequest, new callbacks.BatteryInfoInterstitialCallback(this));

                MobileAds.a(this);

                a3.d_2.a_2 builder = new a3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");

                // listener for the loaded native ad
                builder.b(new callbacks.BatteryInfoNativeAdListener(this));

                // A RemoteException here is logged and the loader is still built and asked to load
                // below.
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
                // GONE, unlike INVISIBLE, also frees the template's layout space.
                TemplateView template = findViewById(R.id.my_template);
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
     * Runs on the main thread for each registered broadcast and rewrites only the readings it gets
     * usable values for.
     */
    class BatteryReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {

            // An intent without this extra counts as false and changes nothing.
            boolean isPresent = intent.getBooleanExtra("present", false);

            if (isPresent) {

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // Percent is level over scale, truncated: level 45 of 100 gives 45 and the
                    // icon i_ba_60; 199 of 200 gives 99 and i_ba_90.
                    int batteryLevel = (int)(((float)level / (float)scale) * 100.0f);
                    levelText.setText(batteryLevel + " %");
                    // Each branch covers the band below its bound; exactly 100 gets i_ba_100, and
                    // a value above 100 matches no branch and leaves the icon.
                    if(batteryLevel<20)
                        batteryIcon.setImageResource(R.drawable.i_ba_20);
                    else if(batteryLevel<40)
                        batteryIcon.setImageResource(R.drawable.i_ba_40);
                    else if(batteryLevel<60)
                        batteryIcon.setImageResource(R.drawable.i_ba_60);
                    else if(batteryLevel<80)
                        batteryIcon.setImageResource(R.drawable.i_ba_80);
                    else if(batteryLevel<100)
                        batteryIcon.setImageResource(R.drawable.i_ba_90);
                    else if(batteryLevel==100)
                        batteryIcon.setImageResource(R.drawable.i_ba_100);

                }

                // Temperature arrives in tenths of a degree, so 315 shows 31.5°C; a missing extra
                // or a reading at or below 0 leaves the text.
                int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

                if (temp > 0) {
                    float temperature = (float)temp / 10f;
                    temperatureText.setText(temperature+ "°C");
                }

                // Voltage is shown in the millivolts it arrives in; 0 or a missing extra leaves
                // the text.
                int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

                if (volt > 0) {
                    voltageText.setText(volt+" mV");
                }

                BatteryManager mBatteryManager = (BatteryManager)getSystemService(Context.BATTERY_SERVICE);

                // The charge counter is in microampere-hours, so /1000 gives mAh, truncated:
                // 3,250,700 shows 3250 mAh.
                Long energy = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);

                chargeCounterText.setText(energy/1000+" mAh");

                // The instantaneous current goes to currentNow and currentNowText, and the average
                // reading below goes to currentAverageText. Both are microamperes truncated by
                // /1000: -450,500 becomes -450 mA.
                currentNow = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);

                currentNowText.setText(currentNow/1000+" mA");

                Long current = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);


                currentAverageText.setText(current/1000+" mA");

                // design capacity read through the hidden PowerProfile class
                Object powerProfile = null;
                // Stays 0 if either reflective step throws, and 0 leaves the previous text.
                double batteryCapacity = 0;

                try {
                    powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                            .getConstructor(Context.class).newInstance(Battery_Info.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The returned Object is cast to Double and unboxed, so a null or non-Double
                    // result throws and is caught like the other failures.
                    batteryCapacity = (double) Class.forName("com.android.internal.os.PowerProfile")
                            .getMethod("getAveragePower", java.lang.String.class
                            )
                            .invoke(powerProfile, "battery.capacity"
                            );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // intValue truncates, so 4000.7 shows as 4000 mAh.
                int capacity=Double.valueOf(batteryCapacity).intValue();

                if (capacity > 0) {
                    capacityText.setText(capacity + " mAh");
                }

            }
        }
    }
}
