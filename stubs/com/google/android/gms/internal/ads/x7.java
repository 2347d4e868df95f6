package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK flag: a name and its default value. */
public final class x7 {
    public final String name;
    public final Object value;

    public x7(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
