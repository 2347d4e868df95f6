package com.calvetec.care;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads.AdShowCallback;
import app.ads.AppOpenAdManager;

/**
 * Holds the app open ad manager (adManager) and tracks the activity in front (currentActivity)
 * through the activity lifecycle callbacks; when the app comes back to the front, the app open
 * ad is shown if one is loaded.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public AppOpenAdManager adManager;
    public Activity currentActivity;
    /**
     * Activities started but not yet stopped. It reaches 0 only when every screen has left the
     * front.
     */
    private int startedActivities;
    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        adManager = new AppOpenAdManager(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity started while an ad shows is the ad's own; it is not tracked.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
        startedActivities++;
        // Moving between screens starts the new one before stopping the old, so the count never
        // drops to 0. Only a return from the background shows the ad. At cold start
        // wasInBackground is false, so no ad is shown here.
        if (startedActivities == 1 && wasInBackground) {
            wasInBackground = false;
            SharedPreferences prefs = getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
            // The same keys Splash checks: a premium flag or a removed-ads purchase suppresses the
            // ad.
            if (prefs.getInt("Premium", 0) == 0 && !prefs.getBoolean("isRemoveAd", false)) {
                adManager.showAd(activity, new AdShowCallback() {
                    @Override
                    public void onAdFinished() {
                    }
                });
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
