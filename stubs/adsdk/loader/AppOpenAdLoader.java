package adsdk.loader;

import android.content.Context;

import adsdk.appopen.OpenAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the app open ad loader. No ad service runs here: every load answers through the
 * callback's failure path with code 3 (no fill).
 */
public final class AppOpenAdLoader {
    public final Context context;
    public final String adUnitId;
    public final Object params;
    public final int orientation;
    public final OpenAdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object params, int orientation, OpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.params = params;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void load() {
        callback.onLoadFailed(new LoadAdError(3, "No fill: no ad service here."));
    }
}
