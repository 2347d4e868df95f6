package adsdk.appopen;

import android.content.Context;

import adsdk.core.AdRequestConfig;
import adsdk.loader.AppOpenAdLoader;

/** Stand-in for the background app open ad load: runs the same loader off the main thread. */
public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final AdRequestConfig request;
    public final OpenAdLoadCallback callback;

    public AppOpenLoadTask(Context context, AdRequestConfig request, OpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(context, "", request.params, 3, callback).load();
    }
}
