/*
 * Shows battery health and technology from battery broadcasts and a fixed set of Build properties
 * for the device. onCreate wires the back view, looks up the two text views, registers the inner
 * receiver, fills the Build rows once, then runs the ad setup only when Premium is 0 and
 * isRemoveAd is false; onDestroy unregisters the receiver. The receiver maps EXTRA_HEALTH to a
 * string resource, copies EXTRA_TECHNOLOGY, and shows a toast when an intent reports no battery.
 * Back leads to MainActivity, directly when interstitialAd is null.
 */
package com.calvetec.care;

import a3.e_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.batteryhealth.batterycare.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.m20;

import callbacks.HealthInfoInterstitialCallback;
import callbacks.HealthInfoNativeAdListener;

/**
 * BatteryReceiver is an inner class, so it writes healthText and technologyText and uses this
 * activity for its toast.
 */
public class Health_Info extends androidx.appcompat.app.AppCompatActivity{

    public static final int INITIAL_INDEX=0;

    public k3.a_2 interstitialAd;

    public final Health_Info.BatteryReceiver batteryReceiver = new Health_Info.BatteryReceiver();
    public TextView healthText, technologyText ;

    public Intent nextIntent ;


    /**
     * super.onBackPressed() is not called. With no interstitialAd, MainActivity starts at once
     * and this activity finishes.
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
        setContentView(R.layout.activity_health_info);

        // Taps on imageView6 go through onBackPressed, so the view and the system back key share
        // one path.
        findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        healthText = findViewById(R.id.textView18);
        technologyText = findViewById(R.id.textView19);

        // Registered after healthText and technologyText are looked up, since each handled
        // broadcast writes to them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        this.registerReceiver(this.batteryReceiver, intentFilter);

        ((TextView)findViewById(R.id.textView25)).setText(""+Build.MODEL);
        ((TextView)findViewById(R.id.textView35)).setText(""+Build.ID);
        ((TextView)findViewById(R.id.textView37)).setText(""+Build.MANUFACTURER);
        ((TextView)findViewById(R.id.textView39)).setText(""+Build.BRAND);
        ((TextView)findViewById(R.id.textView41)).setText(""+Build.VERSION.INCREMENTAL);
        ((TextView)findViewById(R.id.textView42)).setText(""+Build.VERSION.SDK);
        ((TextView)findViewById(R.id.textView46)).setText(""+Build.BOARD);
        ((TextView)findViewById(R.id.textView48)).setText(""+Build.HOST);
        ((TextView)findViewById(R.id.textView50)).setText(""+Build.FINGERPRINT);
        ((TextView)findViewById(R.id.textView52)).setText(""+Build.VERSION.RELEASE);



        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefs.edit();

        // Preferences come from the private file named by app_name; a nonzero Premium skips both
        // branches, so no ad setup runs and my_template stays visible.
        int premiumValue = prefs.getInt("Premium", 0);

        if(premiumValue==0){
            boolean isRemoveAd = prefs.getBoolean("isRemoveAd", false);
            if(!isRemoveAd){
                e_2 adRequest = new e_2(new e_2.a_2());
                String unitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" ;

                k3.a_2.b(this, unitId, adRequest, new HealthInfoInterstitialCallback(this));

                MobileAds.a(this);

                a3.d_2.a_2 builder = new a3.d_2.a_2(this, "YOUR_NATIVE_AD_UNIT_ID");

                // listener for the loaded native ad
                builder.b(new HealthInfoNativeAdListener(this));

                // A RemoteException is logged and the loader is still built and loads below.
                try {
                    // native ad options
                    builder.b.X2(new bm(4, false, -1, false,
                            1, null, true, 0, 0, false));
                } catch (RemoteException e) {
                    m20.h("Failed to specify native ad options", e);
                }
                a3.d_2 adLoader = builder.a();
                adLoader.a(new e_2(new e_2.a_2()));
            }
            else{
                Log.d("RemoveAds", "Remove ads On");
                // GONE also frees the template's layout space.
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
     * Runs on the main thread for each registered broadcast.
     */
    class BatteryReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Only intents whose "present" extra is true update the text, and only a false one
            // shows a toast. The power connect and disconnect broadcasts carry no "present"
            // extra, so the receiver skips them.
            boolean isPresent = intent.getBooleanExtra("present", false);
            if (isPresent) {
                // A missing EXTRA_HEALTH reads as 0, which has no case, so h keeps -1 as it does
                // for UNKNOWN and any other unlisted value, and the health text stays as it was.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int h = -1;
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        h = R.string.battery_health_cold;
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        h = R.string.battery_health_dead;
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        h = R.string.battery_health_good;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        h = R.string.battery_health_overheat;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        h = R.string.battery_health_over_voltage;
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        h = R.string.battery_health_unspecified_failure;
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        h = -1;
                        break;
                }
                if (h != -1) {
                    healthText.setText("" + getString(h));
                }
                // Technology is read only when the intent has an extras bundle, and an empty
                // string leaves the old text.
                if (intent.getExtras() != null) {
                    String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                    if (!"".equals(technology)) {
                        technologyText.setText("" + technology);
                    }
                }
            }
            else if (intent.hasExtra("present")){
                Toast toast=Toast.makeText(Health_Info.this,"No Battery present",Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
