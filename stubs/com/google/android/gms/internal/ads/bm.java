package com.google.android.gms.internal.ads;

/** Stand-in for the mobile ads SDK's native ad options (battery screens' name): kept, unused. */
public final class bm {
    public final int version;
    public final int mediaAspectRatio;
    public final boolean requestMultipleImages;

    public bm(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio,
            int swipeGesture, boolean customClickGestureAllowed) {
        this.version = version;
        this.mediaAspectRatio = mediaAspectRatio;
        this.requestMultipleImages = requestMultipleImages;
    }
}
