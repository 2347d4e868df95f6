/*
 * One click listener class shared by many screens, where kind selects both the expected type of
 * target and the action taken. Kind 17 dismisses a dialog, and kind 16 opens the Wi-Fi gateway
 * address in a browser. Kinds 1-4 and 7-15 send the user from the target activity to MainActivity,
 * some after stopping periodic work or clearing state. Kinds 5 and 6, and any value outside 1-17,
 * do nothing.
 */
package app.ads.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvetec.care.ByProNoAds;
import com.calvetec.care.MainActivity;
import com.calvetec.care.MainWellcomeBack;
import com.calvetec.care.N_Help;
import com.calvetec.care.Test_Touch_Screen;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartSignal;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.calvetec.care.internetspeedtest.N_History_Connected;
import com.calvetec.care.internetspeedtest.N_Hotspot;
import com.calvetec.care.internetspeedtest.N_InternetStatus;
import com.calvetec.care.internetspeedtest.N_Pingcmd;
import com.calvetec.care.internetspeedtest.N_WhoisConnect;
import com.calvetec.care.internetspeedtest.N_Wif_Info;

import app.monitor.WifiInfoTask;


public final class OnClickHandler
implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so the type target is cast to. A mismatch throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;


    /**
     * Arguments come in the order target, kind.
     */
    public OnClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 17: {
                ((AlertDialog)this.target).dismiss();
                return;
            }
            case 16: {
                WifiInfoTask wifiInfoTask = (WifiInfoTask)this.target;
                Object object = Uri.parse("http://" + wifiInfoTask.gateway);
                object = new Intent("android.intent.action.VIEW", (Uri)object);
                wifiInfoTask.owner.startActivity((Intent)object);
                return;
            }
            case 15: {
                N_Wif_Info wifiInfo = (N_Wif_Info)this.target;
                Context applicationContext = wifiInfo.getApplicationContext();
                // The intent is kept in the activity's launchIntent field before it is started.
                wifiInfo.launchIntent = new Intent(applicationContext, MainActivity.class);
                wifiInfo.startActivity(wifiInfo.launchIntent);
                return;
            }
            case 14: {
                N_WhoisConnect whoisConnect = (N_WhoisConnect)this.target;
                // The screen is marked inactive before navigating away.
                whoisConnect.isActive = false;
                Context applicationContext = whoisConnect.getApplicationContext();
                whoisConnect.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 13: {
                N_Pingcmd pingcmd = (N_Pingcmd)this.target;
                // Results are cleared before navigating away.
                pingcmd.clearResults();
                Context applicationContext = pingcmd.getApplicationContext();
                pingcmd.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 12: {
                Context internetStatus = (N_InternetStatus)this.target;
                Context applicationContext = internetStatus.getApplicationContext();
                internetStatus.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 11: {
                Context hotspot = (N_Hotspot)this.target;
                // Unlike the other screens, this intent is built from the activity itself rather
                // than its application context.
                Intent intent = new Intent(hotspot, MainActivity.class);
                hotspot.startActivity(intent);
                return;
            }
            case 10: {
                N_History_Connected historyConnected = (N_History_Connected)this.target;
                Context applicationContext = historyConnected.getApplicationContext();
                historyConnected.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 9: {
                N_ChartWifi chartWifi = (N_ChartWifi)this.target;
                try {
                    // Any failure while removing the pending refresh is ignored, so navigation
                    // always proceeds. The same pattern appears in kinds 8, 7 and 3.
                    chartWifi.handler.removeCallbacks(chartWifi.refreshTask);
                }
                catch (Exception exception) {}
                Context applicationContext = chartWifi.getApplicationContext();
                chartWifi.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 8: {
                N_ChartSignal chartSignal = (N_ChartSignal)this.target;
                try {
                    chartSignal.handler.removeCallbacks(chartSignal.updateTask);
                }
                catch (Exception exception) {}
                Context applicationContext = chartSignal.getApplicationContext();
                chartSignal.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 7: {
                N_ChartCell chartCell = (N_ChartCell)this.target;
                try {
                    chartCell.handler.removeCallbacks(chartCell.updateTask);
                }
                catch (Exception exception) {}
                Context applicationContext = chartCell.getApplicationContext();
                chartCell.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 4: {
                Context touchTest = (Test_Touch_Screen)this.target;
                Context applicationContext = touchTest.getApplicationContext();
                touchTest.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 3: {
                N_Help help = (N_Help)this.target;
                try {
                    // A failure here, including a null timer, is swallowed so the user still
                    // reaches MainActivity.
                    help.slideshowTimer.cancel();
                }
                catch (Exception exception) {}
                Context applicationContext = help.getApplicationContext();
                help.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 2: {
                Context wellcomeBack = (MainWellcomeBack)this.target;
                Context applicationContext = wellcomeBack.getApplicationContext();
                wellcomeBack.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
            case 1: {
                Context byProNoAds = (ByProNoAds)this.target;
                Context applicationContext = byProNoAds.getApplicationContext();
                byProNoAds.startActivity(new Intent(applicationContext, MainActivity.class));
                return;
            }
        }
    }
}
