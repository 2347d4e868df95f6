package f2;

import android.os.Looper;

/** Stand-in for the Google SDK's thread checks. */
public final class A_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
