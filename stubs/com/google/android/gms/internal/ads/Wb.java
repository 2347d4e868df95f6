package com.google.android.gms.internal.ads;

/** Stand-in for an ad error: a code and a message (q). */
public class Wb {
    public final int p;
    public final Object q;

    public Wb(int code, String message) {
        this.p = code;
        this.q = message;
    }
}
