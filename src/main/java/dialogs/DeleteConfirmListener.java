package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.calvetec.care.internetspeedtest.N_History_Connected;
import com.calvetec.care.internetspeedtest.N_WifiScanner;

import app.monitor.HotspotClickListener;
import monitor.DbHelper;

/**
 * Positive button of two dialogs: kind 3 (history "Delete", target the HotspotClickListener that
 * asked) deletes every history row and reloads the list; kind 4 (Wi-Fi scanner "Location off",
 * target the N_WifiScanner) opens the location settings.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteConfirmListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind other than 3 takes the default path and casts target to N_WifiScanner, so the
        // target must match the kind.
        switch (kind) {
            case 3:
                HotspotClickListener listener = (HotspotClickListener) target;
                ((DbHelper) listener.owner).deleteAll();
                ((N_History_Connected) listener.target).loadHistory();
                return;
            default:
                N_WifiScanner scanner = (N_WifiScanner) target;
                scanner.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
        }
    }
}
