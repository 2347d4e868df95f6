package com.google.android.gms.internal.ads;

/** Stand-in for the app set id client; p is its store (appset.PrefsHolder). */
public class xD {
    public Object p;
}
