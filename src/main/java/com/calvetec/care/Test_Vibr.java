/*
 * Shows the vibration test screen: the back button and the sound icon each get a
 * VibrationToggleListener with its own index, the system Vibrator is kept in a field, and a native
 * ad is either requested or its template hidden, depending on stored preferences.
 */
package com.calvetec.care;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import navigation.ActivityTask;
import navigation.ActivityTaskRegistry;

import app.ads.AdLoader;
import app.ads.VibrationToggleListener;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

public class Test_Vibr extends AppCompatActivity {
    /**
     * Taken from getSystemService in onCreate, so it is null until then.
     */
    public Vibrator vibrator;
    public ImageView soundIcon;
    public int tapCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_vibr);
        ImageButton backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new VibrationToggleListener(this, 0));

        ActivityTaskRegistry.register(this, new ActivityTask(this, 9));

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        soundIcon = (ImageView) findViewById(R.id.imgSound);
        soundIcon.setOnClickListener(new VibrationToggleListener(this, 1));

        // ads are loaded only for non-premium users who have not removed them
        SharedPreferences adPrefs = getSharedPreferences("WiFi Analyzer and Speed Test 5G", MODE_PRIVATE);
        adPrefs.edit();
        int state = adPrefs.getInt("Premium", 0);
        // A Premium value other than 0 skips both branches, so no ad is requested and the template
        // view stays as the layout defines it.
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
}
