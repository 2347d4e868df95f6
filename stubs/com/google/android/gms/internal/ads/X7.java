package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK's switches: each holds one value, all off here. */
public final class X7 {
    public static final X7 c = new X7(Boolean.FALSE);
    public static final X7 d = new X7(Boolean.FALSE);
    public final Object value;

    public X7(Object value) {
        this.value = value;
    }

    public Object q() {
        return value;
    }
}
