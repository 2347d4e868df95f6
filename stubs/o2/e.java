package o2;

import android.content.Context;

/**
 * Stand-in for a merged class holding two values (p, q): made with a kind alone it is a builder
 * (ProductDetailsParams.Builder for kind 4); made with a context (kind 8) p is the app's settings
 * file and q its editor.
 */
public final class e {
    public final int kind;
    public Object p;
    public Object q;

    public e(int kind) {
        this.kind = kind;
    }

    public e(Context context, int kind) {
        this.kind = kind;
        android.content.SharedPreferences prefs = context.getSharedPreferences("WiFi Analyzer and Speed Test 5G", 0);
        this.p = prefs;
        this.q = prefs.edit();
    }
}
