/*
 * Shows and edits the device's Wi-Fi hotspot settings. If this app cannot write system settings,
 * onCreate first opens the system write-settings page. It then picks a layout by SDK level. On
 * Android 8.0 (O) and later, a switch is shown, and the std_a value saved in ConnectInfo_clone
 * decides whether HotspotController starts or stops the hotspot on launch. Older versions get the
 * older layout. Both paths prefill the SSID and password fields from the current access-point
 * configuration, read by reflection, and give save and cancel to HotspotClickListener.
 * onRequestPermissionsResult closes the screen unless a request with code 200 has been granted.
 */
package com.calvetec.care.internetspeedtest;

import hotspot.HotspotController;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.SharedCallback;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdLoader;
import com.calvetec.care.R;

import app.monitor.ConnectToggleListener;
import app.monitor.HotspotClickListener;
import app.monitor.PasswordVisibilityListener;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public class N_Hotspot extends AppCompatActivity {

    /**
     * Starts false and is changed only by a result for request code 200.
     */
    public boolean permissionGranted = false;
    public EditText ssidInput, passwordInput;
    public Button saveButton;


    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_hotspot);

        int osBuildVersion = android.os.Build.VERSION.SDK_INT;
        boolean writeSettingsEnabled = Settings.System.canWrite(getApplicationContext());
        // Without write-settings access, the system page for this package is opened, but onCreate
        // carries on building the screen meanwhile.
        if (!writeSettingsEnabled) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        View backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ActivityTask activityTask = new ActivityTask(N_Hotspot.this, 16);
        ActivityTaskRegistry.register(N_Hotspot.this, activityTask);

        LinearLayout linOld = (LinearLayout) findViewById(R.id.linOld);
        RelativeLayout linNew = (RelativeLayout) findViewById(R.id.linNew);
        RelativeLayout linNewGo = (RelativeLayout) findViewById(R.id.linNewGo);



        // On this branch the version label comes from the switch below; any SDK level without a
        // case leaves it empty.
        if (osBuildVersion >= Build.VERSION_CODES.O) {
            linOld.setVisibility(View.GONE);
            linNew.setVisibility(View.VISIBLE);

            TextView tversion = (TextView) findViewById(R.id.tversion);
            String osname = "";
            switch (osBuildVersion){
                case 24:
                    osname = "Android Nougat 7.0";
                    break;
                case 25:
                    osname = "Android Nougat 7.1 – 7.1.2";
                    break;
                case 26:
                    osname = "Android Oreo 8.0";
                    break;
                case 27:
                    osname = "Android Oreo 8.1";
                    break;
                case 28:
                    osname = "Android Pie 9.0";
                    break;
                case 29:
                    osname = "Android 10 - Quince Tart";
                    break;
                case 30:
                    osname = "Android 11 - Red Velvet Cake";
                    break;
                case 31:
                    osname = "Android 12 - Snow Cone";
                    break;
                case 32:
                    osname = "Android 12L - Snow Cone v2";
                    break;
                case 33:
                    osname = "Android 13 - Tiramisu";
                    break;

            }
            tversion.setText(osname);
            LinearLayout linNoteold = (LinearLayout) findViewById(R.id.linOld);
            linNoteold.setVisibility(View.GONE);

            RelativeLayout linNoteNew = (RelativeLayout) findViewById(R.id.linNoteNew);
            linNoteNew.setVisibility(View.VISIBLE);

            linNewGo.setVisibility(View.VISIBLE);


            final ImageView connectToggleIcon = (ImageView) findViewById(R.id.connectToggleIcon);
            Switch connectSwitch = (Switch) findViewById(R.id.connectSwitch);

            // The listener receives the toggle icon and the linNewGo panel, so it can update them
            // when the switch changes.
            connectSwitch.setOnCheckedChangeListener(new ConnectToggleListener(this, connectToggleIcon, linNewGo));



            SharedPreferences prefs = getSharedPreferences("ConnectInfo_clone", MODE_PRIVATE);
            // A std_a of 0 or absent stops the hotspot, hides the go panel and tints the icon
            // top_colour. Any other value starts the hotspot, tints the icon connect_icon and
            // checks the switch.
            if (prefs.getInt("std_a", 0) == 0) {
                HotspotController.stopHotspot(N_Hotspot.this);
                linNewGo.setVisibility(View.GONE);
                connectToggleIcon.setColorFilter(getResources().getColor(R.color.top_colour));
            } else {
                HotspotController.startHotspot(N_Hotspot.this);
                connectToggleIcon.setColorFilter(getResources().getColor(R.color.connect_icon));
                // The listener is attached above, so this setChecked(true) also triggers
                // ConnectToggleListener when the switch was unchecked.
                connectSwitch.setChecked(true);
                linNewGo.setVisibility(View.VISIBLE);

            }



        } else {
            // Devices below O get the older layout, and the note and go panels used by the switch
            // stay hidden.
            linOld.setVisibility(View.VISIBLE);
            linNew.setVisibility(View.GONE);
            linOld.setVisibility(View.VISIBLE);

            RelativeLayout linNoteNew = (RelativeLayout) findViewById(R.id.linNoteNew);
            linNoteNew.setVisibility(View.GONE);

            linNewGo.setVisibility(View.GONE);
        }


        ssidInput = (EditText) findViewById(R.id.networkSSID);
        passwordInput = (EditText) findViewById(R.id.networkPassword);

        CheckBox checkPass = (CheckBox) findViewById(R.id.checkBoxShowPassword);
        checkPass.setOnCheckedChangeListener(new PasswordVisibilityListener(this, 0));

        saveButton = (Button) findViewById(R.id.save);
        SharedCallback helper = new SharedCallback(getApplicationContext());

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If the reflective read fails, this fresh configuration is kept; its SSID and key are
        // null, and setText shows them as empty fields.
        WifiConfiguration wifiConfig = new WifiConfiguration();
        try {
            // getWifiApConfiguration is looked up by name at run time, and any failure in the
            // lookup or the call is swallowed by the empty catch.
            Method method = wifiManager.getClass().getMethod("getWifiApConfiguration");
            wifiConfig = (WifiConfiguration) method.invoke(wifiManager);
        } catch (Exception ignored) {
        }

        ssidInput.setText(wifiConfig.SSID);
        passwordInput.setText(wifiConfig.preSharedKey);

        // Save and cancel share one helper and differ only in the selector value passed to
        // HotspotClickListener.
        saveButton.setOnClickListener(new HotspotClickListener(N_Hotspot.this, helper, 0));

        findViewById(R.id.cancel).setOnClickListener(new HotspotClickListener(N_Hotspot.this, helper, 1));

        SharedPreferences pref = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getInt("Premium", 0) == 0) {
            if (!pref.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(N_Hotspot.this);
                AdLoader.loadNativeAd(N_Hotspot.this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 200) {
            // Granted means at least one result, with the first equal to 0 (PERMISSION_GRANTED).
            permissionGranted = iArr.length > 0 && iArr[0] == 0;
        }
        // Checked for every request code: a denied 200 finishes, and so does any other code if 200
        // was never granted.
        if (!permissionGranted) {
            finish();
        }
    }



}
