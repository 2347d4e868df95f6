package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adsdk.appopen.AppOpenLoadTask;
import adsdk.client.AdsClientConfig;
import adsdk.core.AdRequestConfig;
import adsdk.loader.AppOpenAdLoader;
import com.calvetec.care.MyApplication;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.measurement.g1_2;

import java.util.Date;

/** Loads and shows app open ads. */
public final class AppOpenAdManager {
  /**
   * The consent information of this shared instance is checked before every follow-up load.
   */
  public final g1_2  consentManager;
  public final MyApplication application;
  public Z5 appOpenAd;
  public boolean isLoading;
  public boolean isShowing;
  public long loadTime = 0;

  public AppOpenAdManager(MyApplication application) {
    this.application = application;
    Context applicationContext = application.getApplicationContext();
    // The static g1_2.instance is created by the first manager and reused by every later one.
    if (g1_2.instance == null) {
      g1_2.instance = new g1_2(applicationContext, 9);
    }
    this.consentManager = g1_2.instance;
    this.appOpenAd = null;
    this.isLoading = false;
    this.isShowing = false;
  }

  /** Request an ad. */
  public final void loadAd(Context context) {
    // Do not load ad if there is an unused ad or one is already loading.
    if (isLoading || (appOpenAd != null && (new Date().getTime() - loadTime < (3600000*4)) ))
      return;

    // An ad counts as unused for only 4 hours: 3600000 * 4 = 14,400,000 ms after loadTime. Older
    // ads are replaced. The flag is set before the request so overlapping calls return early.
    isLoading = true;

    AdRequestConfig request = new AdRequestConfig(new x3.c_2(8));

    AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);

    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    A7.a(context);
    // Load on a background executor when the SDK flags ask for it.
    if ((Boolean) X7.d.q()) {
      x7 backgroundLoadFlag = A7.K9;
      if ((Boolean) AdsClientConfig.instance.flags.get(backgroundLoadFlag)) {
        Jd.b.execute(new AppOpenLoadTask(context, request, loadCallback));
        // Returning here keeps the direct load below from issuing a second request.
        return;
      }
    }
    // Direct load on the calling thread, used when background loading is not enabled.
    new AppOpenAdLoader(context, "ca-app-pub-0000000000000000/0000000000", request.params, 3, loadCallback).load();

  }

  /** Shows the ad if one is ready, otherwise finishes the callback and loads a new one. */
  public final void showAd(Activity activity, AdShowCallback callback) {
    // If the app open ad is already showing, do not show the ad again.
    if (isShowing) {
      Log.d("AppOpenAdManager", "The app open ad is already showing.");
      return;
    }

    // If the app open ad is not available yet, invoke the callback then load the ad.
    if (appOpenAd == null || (new Date().getTime() - loadTime >= (3600000*4)) ){
      // This uses the same 14,400,000 ms limit as loadAd. At exactly that age the ad is already
      // treated as expired.
      Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
      // The caller always continues even without an ad. A reload needs consent and uses the
      // tracked currentActivity, not the activity passed in.
      callback.onAdFinished();
      if (!consentManager.consentInformation.canRequestAds()) return;
      loadAd(application.currentActivity);
      return;
    }

    Log.d("AppOpenAdManager", "Will show ad.");
    // Attached before showing so dismissal or failure can clear isShowing and appOpenAd. isShowing
    // is set before the show call so a second showAd returns early.
    appOpenAd.b.o = new AppOpenAdContentCallback(this, callback, activity);
    isShowing = true;

    appOpenAd.b(activity);
  }
}
