package app.monitor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection checks the screens share. A network type is a ConnectivityManager type: 1
 * (TYPE_WIFI) for Wi-Fi, 0 (TYPE_MOBILE) for a mobile network, and -1 when nothing is connected.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        // This is the same check as isConnected.
        return isConnected(context);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected counts as -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /** Shows a spinner that the caller dismisses when its work is done. */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        // It cannot be cancelled, so it stays up until the caller dismisses it. A caller that
        // never does leaves the screen blocked.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, which the callers treat as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
