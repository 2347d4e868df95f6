package com.google.android.gms.internal.ads;

/** Stand-in for the native ad options (NativeAdOptions parcel): keeps the values it is given. */
public final class x8 {
    public final Object[] values;

    public x8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int extra) {
        this.values = new Object[]{version, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                adChoicesPlacement, videoOptions, customMuteThisAd, mediaAspectRatio, swipeGestureDirection,
                tapsAllowed, extra};
    }
}
