package com.google.ads.mediation;

/** Stand-in for the Google Mobile Ads mediation adapter base class. */
public abstract class AbstractAdViewAdapter {
}
