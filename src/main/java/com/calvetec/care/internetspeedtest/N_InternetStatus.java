/*
 * Shows internet status details for the current connection. onCreate binds the status icon and
 * three text views to public fields, wires the back control and registers the screen for
 * navigation. It then starts an IpInfoTask that holds this activity. Ads load unless the user is
 * premium or has removed ads.
 */
package com.calvetec.care.internetspeedtest;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdLoader;
import com.calvetec.care.R;

import app.monitor.IpInfoTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class N_InternetStatus extends AppCompatActivity {

    public ImageView statusIcon;
    /**
     * Public so that code holding this activity, such as the IpInfoTask started below, can reach
     * these views; they are bound in onCreate before the task starts.
     */
    public TextView statusText, summaryText, detailText;
    public ArrayList statusItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_status);

        statusItems = new ArrayList<>();

        statusIcon = (ImageView) findViewById(R.id.statusimg);
        statusText = (TextView) findViewById(R.id.statustTextview);
        summaryText = (TextView) findViewById(R.id.priIPTextview);
        detailText = (TextView) findViewById(R.id.domainTextview);

        View back_click = findViewById(R.id.back_click);
        back_click.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ActivityTask activityTask = new ActivityTask(N_InternetStatus.this, 17);
        ActivityTaskRegistry.register(N_InternetStatus.this, activityTask);

        // The task is created and executed only after every view field above is assigned, so it
        // sees them set.
        IpInfoTask task = new IpInfoTask(this);
        task.execute();

        SharedPreferences pref = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Ads are requested only for non-premium users without isRemoveAd; with isRemoveAd the
        // native ad template is hidden.
        if (pref.getInt("Premium", 0) == 0) {
            if (!pref.getBoolean("isRemoveAd", false)) {
                AdLoader.requestConsent(this);
                AdLoader.loadNativeAd(N_InternetStatus.this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);

            }
        }

    }


}
