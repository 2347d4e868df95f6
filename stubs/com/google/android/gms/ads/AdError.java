package com.google.android.gms.ads;

/** Stand-in for an ad error (AdError): a code and a message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
