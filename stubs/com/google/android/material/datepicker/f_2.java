package com.google.android.material.datepicker;

/** Stand-in for an inlined no-op helper that the billing code calls with an unused value. */
public final class f_2 {
    public static void i(Object value) {
    }
}
