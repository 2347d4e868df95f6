package hotspot;

import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.Toast;

import com.calvetec.care.internetspeedtest.N_Hotspot;

/**
 * Turns the Wi-Fi hotspot on and off for the hotspot screen on Android 8.0 (API 26) and later,
 * through the Wi-Fi manager, with the name and password typed on the screen. Before the screen's
 * form is bound (the restore on create) the stored configuration is started as it is.
 */
public final class HotspotController {
    private HotspotController() {
    }

    /** Returns false when the typed password is refused, true once the hotspot was asked to start. */
    public static boolean startHotspot(N_Hotspot hotspot) {
        WifiManager wifiManager = (WifiManager) hotspot.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null ssidInput means the form is not bound yet. The stored configuration is then
        // started unchanged.
        boolean typed = hotspot.ssidInput != null;
        // WPA2 pre-shared keys need at least 8 characters, so shorter input is refused before any
        // change, as the older path does.
        if (typed && hotspot.passwordInput.getText().length() < 8) {
            hotspot.passwordInput.requestFocus();
            Toast.makeText(hotspot, "The password must have at least 8 character", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Android 11 (API 30, R) and later use SoftApConfiguration; older versions use
        // WifiConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftApConfiguration config = wifiManager.getSoftApConfiguration();
            if (typed) {
                config = new SoftApConfiguration.Builder()
                        .setSsid(hotspot.ssidInput.getText().toString())
                        .setPassphrase(hotspot.passwordInput.getText().toString(),
                                SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                        .build();
                // Saved so the typed name and password become the stored configuration used on the
                // next start.
                wifiManager.setSoftApConfiguration(config);
            }
            // Without typed input, config is whatever getSoftApConfiguration returned.
            wifiManager.startTetheredHotspot(config);
        } else {
            WifiConfiguration config = wifiManager.getWifiApConfiguration();
            if (typed) {
                config = new WifiConfiguration();
                config.SSID = hotspot.ssidInput.getText().toString();
                config.preSharedKey = hotspot.passwordInput.getText().toString();
                // Bit 4 of allowedKeyManagement selects WPA2-PSK.
                config.allowedKeyManagement.set(4);
                wifiManager.setWifiApConfiguration(config);
            }
            wifiManager.startSoftAp(config);
        }
        // True means only that the start was requested, not that the hotspot is up.
        return true;
    }

    public static void stopHotspot(N_Hotspot hotspot) {
        WifiManager wifiManager = (WifiManager) hotspot.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // stopSoftAp serves both API paths.
        wifiManager.stopSoftAp();
    }
}
