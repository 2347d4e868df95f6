package F1;

import android.content.Context;

/** Stand-in for the native AdLoader: its context (a) and the loader that sends requests (b). */
public final class c_2 {
    public final Context a;
    public final L1.F_2 b;

    public c_2(Context a, L1.F_2 b) {
        this.a = a;
        this.b = b;
    }
}
