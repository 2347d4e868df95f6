/*
 * Action 0 starts SDK initialization and queues a copy with action 1 on the UI thread; any other
 * action loads the ad.
 */
package app.ads;

import adsdk.client.MobileAdsCore;

import com.calvetec.care.MyApplication;
import com.calvetec.care.Splash;

/** Splash step: initializes the ads SDK, then loads the app open ad on the UI thread. */
public final class SplashTask implements Runnable {
    public final int action;
    public final Splash splash;

    public SplashTask(Splash splash, int action) {
        this.action = action;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AdsInitListener listener = new AdsInitListener();
                MobileAdsCore.getInstance().initialize(splash, listener);
                // The load is posted to the UI thread because loadAd checks that it runs on the
                // main thread; it is posted right after initialize is called, without waiting for
                // the listener.
                splash.runOnUiThread(new SplashTask(splash, 1));
                break;
            default:
                ((MyApplication) splash.getApplication()).adManager.loadAd(splash);
                break;
        }
    }
}
