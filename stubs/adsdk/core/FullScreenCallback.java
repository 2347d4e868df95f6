package adsdk.core;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback. The ad calls the long names;
 * subclasses override either the long names or the short ones (a dismissed, c failed, e showed).
 */
public abstract class FullScreenCallback {
    public void a() {}

    public void c(AdError error) {}

    public void e() {}

    public void onDismissed() { a(); }

    public void onFailedToShow(AdError error) { c(error); }

    public void onShowed() { e(); }
}
