package k2;

import android.content.res.Resources;

/** Stand-in for the line chart library's utilities (battery screens' name). */
public final class f_2 {
    private f_2() {
    }

    /** Density-independent pixels to pixels. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
