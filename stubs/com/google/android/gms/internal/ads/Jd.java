package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Google Mobile Ads SDK's background executor. */
public final class Jd {
    public static final Executor b = Executors.newCachedThreadPool();
}
