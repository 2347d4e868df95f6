/*
 * Shows details of the current Wi-Fi connection. onCreate wires the back control, registers an
 * ActivityTask, looks up nine text views into public fields and then starts a WifiInfoTask given
 * this activity. Ads follow the same Premium and isRemoveAd preferences as the other screens.
 */
package com.calvetec.care.internetspeedtest;

import app.ads.overlay.OnClickHandler;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.ads.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;

import app.monitor.WifiInfoTask;

import androidx.appcompat.app.AppCompatActivity;

public class N_Wif_Info extends AppCompatActivity {
    public TextView speedText;
    public TextView signalText;
    public TextView gatewayText;
    public TextView macText;
    public TextView frequencyText;
    public TextView ipText;
    public Intent launchIntent = null;
    public TextView channelText;
    public TextView bssidText;
    public TextView ssidText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427370);

        findViewById(2131230983).setOnClickListener(new OnClickHandler(this, 15));

        ActivityTask task = new ActivityTask(this, 21);
        ActivityTaskRegistry.register(this, task);

        signalText = (TextView) findViewById(2131231321);
        bssidText = (TextView) findViewById(2131231320);
        channelText = (TextView) findViewById(2131231318);
        macText = (TextView) findViewById(2131231324);
        ipText = (TextView) findViewById(2131231326);
        frequencyText = (TextView) findViewById(2131231329);
        gatewayText = (TextView) findViewById(2131231330);
        ssidText = (TextView) findViewById(2131231332);
        speedText = (TextView) findViewById(2131231335);

        // Started after every view field is set, so the fields are filled by the time the task can
        // reach them through the activity.
        WifiInfoTask wifiInfoTask = new WifiInfoTask(this);
        wifiInfoTask.execute(new Void[0]);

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
