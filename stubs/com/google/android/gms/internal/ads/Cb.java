package com.google.android.gms.internal.ads;

/** Stand-in for a loaded native ad. No ad service runs here, so none is ever made. */
public class Cb {
}
