/*
 * Routes taps on MainActivity's buttons, with each instance handling the one type given at
 * construction. Most types share one guard: clickEnabled is cleared before leaving, so further
 * guarded taps do nothing while it stays false. A target either starts at once through
 * startActivity, or is stored in pendingIntent and passed to requestLocationPermission. Two types
 * first require a Wi-Fi connection and show a toast otherwise, ByProNoAds opens with no guard, and
 * one type picks the system tether settings on newer Android versions.
 */
package app.ads;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import app.monitor.NetworkUtils;
import com.calvetec.care.ByProNoAds;
import com.calvetec.care.MainActivity;
import com.calvetec.care.N_Help;
import com.calvetec.care.R;
import com.calvetec.care.Test_Flash;
import com.calvetec.care.Test_Screen;
import com.calvetec.care.Test_Touch_Screen;
import com.calvetec.care.Test_Vibr;
import com.calvetec.care.Test_Volume;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.calvetec.care.internetspeedtest.N_History_Connected;
import com.calvetec.care.internetspeedtest.N_Hotspot;
import com.calvetec.care.internetspeedtest.N_InternetStatus;
import com.calvetec.care.internetspeedtest.N_Pingcmd;
import com.calvetec.care.internetspeedtest.N_SpeedTest;
import com.calvetec.care.internetspeedtest.N_WhoisConnect;
import com.calvetec.care.internetspeedtest.N_Wif_Info;
import com.calvetec.care.internetspeedtest.N_WifiScanner;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The type picks the target; any value outside 0 to 15, negatives included, falls to the
        // default branch and goes to N_SpeedTest through the permission path.
        switch (this.type) {
            case 0:
                // Clearing clickEnabled before leaving means a second quick tap, on this or any
                // other guarded type, is ignored until the flag is set true again elsewhere.
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_Pingcmd.class);
                    // Cases 0, 3, 4, 6, 8 to 12 and the older-version branch of 13 start their
                    // screen at once, and pendingIntent still keeps the last target.
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 1:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_InternetStatus.class);
                    // Unlike case 0, the intent is not started here: it is left in pendingIntent
                    // and requestLocationPermission is called instead, so starting it is up to
                    // that method.
                    activity.requestLocationPermission();
                }
                break;
            case 2:
                // Only a Wi-Fi connection lets this type through; on any other network type the
                // toast is shown and clickEnabled is left as it was, so other buttons still
                // respond.
                if (NetworkUtils.getNetworkType(activity.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                    if (activity.clickEnabled) {
                        activity.clickEnabled = false;
                        activity.pendingIntent = new Intent(activity.getApplicationContext(), N_Wif_Info.class);
                        activity.requestLocationPermission();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.wifihotspot), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_Help.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 4:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_History_Connected.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 5:
                // Same Wi-Fi check as case 2, but any exception thrown while checking or launching
                // is swallowed and the tap does nothing more.
                try {
                    if (NetworkUtils.getNetworkType(activity.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                        if (activity.clickEnabled) {
                            activity.clickEnabled = false;
                            activity.pendingIntent = new Intent(activity.getApplicationContext(), N_ChartWifi.class);
                            activity.requestLocationPermission();
                        }
                    } else {
                        Toast.makeText(activity, "no Connection Wifi", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 6:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_ChartCell.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 7:
                // No clickEnabled guard here, so ByProNoAds opens on every tap, even while the
                // guarded types are locked out.
                activity.startActivity(new Intent(activity.getApplicationContext(), ByProNoAds.class));
                break;
            case 8:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Test_Screen.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 9:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Test_Flash.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 10:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Test_Touch_Screen.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 11:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Test_Volume.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 12:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), Test_Vibr.class);
                    activity.startActivity(activity.pendingIntent);
                }
                break;
            case 13:
                // Android 14 (API 34) or higher
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On API 34 and up, the system tether settings screen is started directly,
                    // without the clickEnabled guard; older versions get the in-app N_Hotspot
                    // screen behind the guard.
                    activity.startActivity(new Intent("android.settings.TETHER_SETTINGS"));
                } else {
                    if (activity.clickEnabled) {
                        activity.clickEnabled = false;
                        activity.pendingIntent = new Intent(activity.getApplicationContext(), N_Hotspot.class);
                        activity.startActivity(activity.pendingIntent);
                    }
                }
                break;
            case 14:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_WifiScanner.class);
                    // N_WifiScanner here and N_WhoisConnect in case 15 both go through
                    // requestLocationPermission with no network-type check, unlike cases 2 and 5.
                    activity.requestLocationPermission();
                }
                break;
            case 15:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_WhoisConnect.class);
                    activity.requestLocationPermission();
                }
                break;
            default:
                if (activity.clickEnabled) {
                    activity.clickEnabled = false;
                    // The default shares the guarded permission path of cases 1, 14 and 15, so
                    // starting N_SpeedTest is also left to requestLocationPermission.
                    activity.pendingIntent = new Intent(activity.getApplicationContext(), N_SpeedTest.class);
                    activity.requestLocationPermission();
                }
                break;
        }
    }
}
