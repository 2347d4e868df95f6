package adload;

import com.google.android.gms.internal.ads.Cb;

/** Stand-in for OnNativeAdLoadedListener. */
public interface AdLoadedListener {
    void o(Cb nativeAd);
}
