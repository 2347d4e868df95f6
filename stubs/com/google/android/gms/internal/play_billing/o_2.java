package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's log and response Bundle helpers. */
public final class o_2 {
    public static void e(String tag, String message) { Log.w(tag, message); }

    public static void f(String tag, String message, Throwable t) { Log.w(tag, message, t); }

    /** The response code in a Bundle, 6 (ERROR) without one. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A Bundle without a code gives 6 here; the billing library assumes 0 (OK).
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
