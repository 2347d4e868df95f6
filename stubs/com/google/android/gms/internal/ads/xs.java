package com.google.android.gms.internal.ads;

/** Stand-in for the mediation listener of an ad view adapter; p is the remote listener. */
public class xs implements Q1.j_2 {
    public Object p;
}
