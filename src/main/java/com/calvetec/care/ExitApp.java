/*
 * Confirmation screen with two buttons handled by ExitClickListener modes 0 and 1, plus an
 * ActivityTask registered for this activity. Ads are requested only for users who are neither
 * premium nor have removed ads; with ads removed, the native ad template is hidden instead.
 */
package com.calvetec.care;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.ads.AdLoader;
import app.ads.ExitClickListener;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

public class ExitApp extends AppCompatActivity {
    public final Boolean trueValue;

    public ExitApp() {
        this.trueValue = Boolean.TRUE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427360);
        Button yesBtn = findViewById(2131230835);
        yesBtn.setOnClickListener(new ExitClickListener(this, 0));
        Button noBtn = findViewById(2131230834);
        noBtn.setOnClickListener(new ExitClickListener(this, 1));
        ActivityTask nativeBannerAd = new ActivityTask(this, 2);
        ActivityTaskRegistry.register(this, nativeBannerAd);
        SharedPreferences prefs = this.getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
        prefs.edit();
        // Premium (a non-zero int) wins over isRemoveAd: with Premium set no consent or ad request
        // is made and the native ad view keeps its layout visibility.
        if (prefs.getInt("Premium", 0) != 0) {
            // Premium active: skip ads
        } else if (!prefs.getBoolean("isRemoveAd", false)) {
            AdLoader.requestConsent(this);
            AdLoader.loadNativeAd(this);
        } else {
            Log.d("RemoveAds", "Remove ads On");
            TemplateView nativeAdView = findViewById(2131231111);
            nativeAdView.setVisibility(View.GONE);
        }
    }
}
