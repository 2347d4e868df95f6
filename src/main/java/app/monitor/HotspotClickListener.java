/*
 * Handles hotspot and history buttons, chosen by the kind set at construction: 0 starts the
 * hotspot, 1 stops it, and any other value asks for confirmation before deleting data. From API 26
 * on, start and stop go through HotspotController. Below that, start checks the password, turns
 * Wi-Fi off and turns off a running access point through owner. It then enables a new access point
 * by calling WifiManager through reflection. target must be an N_Hotspot for kinds 0 and 1 and an
 * N_History_Connected otherwise.
 */
package app.monitor;

import android.app.AlertDialog;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.SharedCallback;

import com.calvetec.care.internetspeedtest.N_History_Connected;
import com.calvetec.care.internetspeedtest.N_Hotspot;

import androidx.appcompat.app.AppCompatActivity;
import dialogs.DeleteConfirmListener;
import hotspot.HotspotController;

import java.lang.reflect.Method;

public final class HotspotClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;
    public final Object owner;

    public HotspotClickListener(AppCompatActivity value, Object owner, int i) {
        kind = i;
        target = value;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                N_Hotspot hotspot = (N_Hotspot) target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A false result ends the click with no toast.
                    if (!HotspotController.startHotspot(hotspot)) {
                        return;
                    }
                } else {
                    // Below API 26 the password is checked first: a 7-character entry such as
                    // abc1234 focuses the field, shows a toast and starts nothing.
                    boolean longEnough = hotspot.passwordInput.getText().length() >= 8;
                    if (!longEnough) {
                        hotspot.passwordInput.requestFocus();
                        Toast.makeText(hotspot, "The password must have at least 8 character", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String ssid = hotspot.ssidInput.getText().toString();
                        String password = hotspot.passwordInput.getText().toString();
                        // owner must be a SharedCallback whose target holds the WifiManager in this path.
                        SharedCallback controller = (SharedCallback) owner;
                        WifiManager wifiManager = (WifiManager) controller.target;
                        wifiManager.setWifiEnabled(false);
                        boolean apEnabled;
                        // Hidden WifiManager API, reached through reflection
                        try {
                            // getDeclaredMethod looks only on the runtime class itself. Any
                            // reflection failure counts as not enabled, so turnHotspotOff is then
                            // skipped.
                            Method declaredMethod = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
                            declaredMethod.setAccessible(true);
                            apEnabled = (Boolean) declaredMethod.invoke(wifiManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                            apEnabled = false;
                        }
                        if (apEnabled) {
                            controller.turnHotspotOff();
                        } else {
                            Log.e("ApManager", "WifiAp is turned off");
                        }
                        // A fresh configuration carries the typed SSID and password; the key
                        // management and auth algorithm bits are set by raw index.
                        WifiConfiguration configuration = new WifiConfiguration();
                        configuration.SSID = ssid;
                        configuration.preSharedKey = password;
                        configuration.allowedKeyManagement.set(4);
                        configuration.allowedAuthAlgorithms.set(0);
                        try {
                            // getMethod finds only public methods, including inherited ones, and
                            // needs the exact signature of a WifiConfiguration and a primitive
                            // boolean.
                            Method method = wifiManager.getClass()
                                    .getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                            // A failure is printed and ends here, without the "Turn On" toast.
                            method.invoke(wifiManager, configuration, Boolean.TRUE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }

                // Shown once the hotspot was asked to start; a refused password ends above.
                Toast.makeText(hotspot, "Turn On", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                N_Hotspot hotspot = (N_Hotspot) target;
                // Stopping has no password check, and the toast below appears on either path
                // without checking the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Below API 26, owner must be a SharedCallback.
                    HotspotController.stopHotspot(hotspot);
                } else {
                    ((SharedCallback) owner).turnHotspotOff();
                }

                Toast.makeText(hotspot, "Turn Off", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder((N_History_Connected) target);
                builder.setTitle("Delete");
                builder.setMessage("Do you want to delete data ?");
                // YES passes this listener and the value 3 to DeleteConfirmListener; NO only
                // closes the dialog through DismissClickListener.
                builder.setPositiveButton("YES", new DeleteConfirmListener(this, 3));
                builder.setNegativeButton("NO", new DismissClickListener());
                // create then show builds and displays the dialog, so nothing past this point runs
                // until a button is chosen.
                builder.create().show();
            }
        }
    }
}
