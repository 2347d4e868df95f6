package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/** Stand-in for the billing library's ImmutableList iterator. */
public final class c_2 implements Iterator {
    private final Iterator inner;

    public c_2(Iterator inner) {
        this.inner = inner;
    }

    public boolean hasNext() { return inner.hasNext(); }
    public Object next() { return inner.next(); }
}
