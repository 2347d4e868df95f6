package A1;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the consent gathering listener (kind 7): logs an error if there is one. */
public final class h {
    public final Activity activity;
    public final int kind;

    public h(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void a(Object formError) {
        if (formError != null) {
            Log.w("Consent", String.valueOf(formError));
        }
    }
}
