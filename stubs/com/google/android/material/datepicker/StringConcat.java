package com.google.android.material.datepicker;

/**
 * Stands in for the string-joining helper that IpInfoTask calls under this package name (the
 * decompiled app's inlined concatenation; no served library has it).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
