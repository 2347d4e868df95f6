package app.monitor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.calvetec.care.internetspeedtest.N_WifiScanner;

/**
 * The password dialog's Connect button: closes the dialog and joins the chosen network with the
 * typed password through NetworkTask mode 1.
 */
public final class ConnectClickListener implements View.OnClickListener {
    public final N_WifiScanner scanner;
    public final AlertDialog dialog;
    public final EditText passwordField;
    public final WifiNetwork network;

    public ConnectClickListener(N_WifiScanner scanner, AlertDialog dialog, EditText passwordField, WifiNetwork network) {
        this.scanner = scanner;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.network = network;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it is gone while the join runs.
        dialog.dismiss();
        // The password is read at click time; an empty field is passed as an empty string.
        new NetworkTask(scanner).execute(network, passwordField.getText().toString());
    }
}
