package F1;

import android.content.Context;

/** Stand-in for the native AdLoader.Builder: b collects the listener and options, a() builds. */
public final class b_2 {
    public final Context context;
    public final L1.F_2 b;

    public b_2(Context context, String adUnitId) {
        this.context = context;
        this.b = new L1.F_2(adUnitId);
    }

    public c_2 a() {
        return new c_2(context, b);
    }
}
