/*
 * Handles a tap on a scanned Wi-Fi network by opening a password dialog for it. The tapped index
 * is read from the scanner's scanResultsList, so that list must line up with the rows shown. The
 * connect button gets a ConnectClickListener holding the scanner, the dialog, the password field
 * and the network, and the cancel button gets an OnClickHandler holding the dialog.
 */
package app.monitor;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.care.R;
import com.calvetec.care.internetspeedtest.N_WifiScanner;
import app.ads.overlay.OnClickHandler;

public final class NetworkItemClickListener implements AdapterView.OnItemClickListener {
    public final N_WifiScanner scanner;
    /**
     * Row index that opens no dialog; a tap on it is ignored.
     */
    public final int position;

    public NetworkItemClickListener(N_WifiScanner scanner, int position) {
        this.scanner = scanner;
        this.position = position;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int clickedPosition, long id) {
        if (clickedPosition != position) {
            N_WifiScanner scanner = this.scanner;
            WifiNetwork selected = (WifiNetwork) scanner.scanResultsList.get(clickedPosition);
            AlertDialog.Builder builder = new AlertDialog.Builder(scanner);
            LayoutInflater inflater = (LayoutInflater) scanner.getSystemService("layout_inflater");
            View dialogView = inflater.inflate(R.layout.wifi_password, null);
            builder.setView(dialogView);
            builder.create();
            AlertDialog dialog = builder.show();
            // Color value 0 is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The back key cannot close the dialog, which leaves its two buttons as the way out.
            dialog.setCancelable(false);
            TextView ssidText = (TextView) dialogView.findViewById(R.id.vssid);
            // Appending to an empty string turns the SSID into text; a null SSID shows as "null".
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(selected.ssid);
            ssidText.setText(sb.toString());
            EditText passwordField = (EditText) dialogView.findViewById(R.id.vpass);
            ((CheckBox) dialogView.findViewById(R.id.wifi_check)).setOnCheckedChangeListener(new PasswordVisibilityListener(passwordField, 1));
            (dialogView.findViewById(R.id.btnConnect)).setOnClickListener(new ConnectClickListener(scanner, dialog, passwordField, selected));
            (dialogView.findViewById(R.id.btnCancel)).setOnClickListener(new OnClickHandler(dialog, 17));
        }
    }
}
