package com.google.android.gms.internal.ads;

/** Stand-in for the native ad listener wrapper: keeps the handler told of a loaded native ad. */
public final class k9 {
    public final adload.AdLoadedListener listener;
    public final int kind;

    public k9(adload.AdLoadedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
