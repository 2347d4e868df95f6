/*
 * Shows the activity_apps_battery_usage layout; the screen has no logic beyond inflating it in
 * onCreate.
 */
package com.calvetec.care;

import android.os.Bundle;

import com.batteryhealth.batterycare.R;

public class AppsBatteryUsage extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_battery_usage);
    }

}
