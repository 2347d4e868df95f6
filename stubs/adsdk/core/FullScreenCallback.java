package adsdk.core;

import com.google.android.gms.internal.ads.Wb;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback. The ad calls the long names;
 * subclasses override either the long names or the short ones (a dismissed, c failed, e showed).
 */
public abstract class FullScreenCallback {
    public void a() {}

    public void c(Wb error) {}

    public void e() {}

    public void onDismissed() { a(); }

    public void onFailedToShow(Wb error) { c(error); }

    public void onShowed() { e(); }
}
