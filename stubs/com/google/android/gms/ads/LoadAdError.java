package com.google.android.gms.ads;

/** Stand-in for a LoadAdError. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
