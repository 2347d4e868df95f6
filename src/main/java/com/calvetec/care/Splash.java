package com.calvetec.care;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SplashCountdown;
import app.ads.SplashNavigator;
import app.ads.SplashTask;
import com.google.android.gms.internal.measurement.g1_2;

/**
 * Launcher screen: counts down on its status text (SplashCountdown), gathers consent, and when
 * ads may be requested initializes them on a worker thread and loads the app open ad (SplashTask).
 * At the end of the countdown the app open ad is shown if loaded, then MainActivity opens
 * (SharedCallback role 5). Without consent for ads, SplashNavigator opens MainActivity.
 */
public class Splash extends AppCompatActivity {
    /** The app's settings (primary) and their editor. */
    public static final class Prefs {
        public final SharedPreferences primary;
        public final SharedPreferences.Editor editor;

        public Prefs(SharedPreferences primary) {
            this.primary = primary;
            // One editor is created here and shared by every user of prefs.
            this.editor = primary.edit();
        }
    }

    /** Seconds left on the countdown. */
    public long secondsLeft;
    public Prefs prefs;
    /** The consent manager, with the consent information. */
    public g1_2 consentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView statusText = (TextView) findViewById(R.id.splash_status);
        prefs = new Prefs(getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0));
        // The countdown starts before consent is gathered, so the status text counts down whatever
        // the consent outcome.
        new SplashCountdown(this, statusText).start();

        // One consent manager serves every Splash; a later Splash reuses the existing instance.
        if (g1_2.instance == null) {
            g1_2.instance = new g1_2(getApplicationContext(), 9);
        }
        consentManager = g1_2.instance;
        consentManager.gatherConsent(this, new A1.h(this, 7));
        // Same premium and removed-ads test as MyApplication.
        boolean noAds = prefs.primary.getInt("Premium", 0) != 0 || prefs.primary.getBoolean("isRemoveAd", false);
        if (consentManager.consentInformation.canRequestAds()) {
            // With ads removed nothing is loaded; the countdown still leads on to MainActivity.
            if (!noAds) {
                new Thread(new SplashTask(this, 0)).start();
            }
        } else {
            new SplashNavigator(this).start();
        }
    }
}
