/*
 * Handles clicks for an N_WifiScanner, with the action chosen by mode. Mode 0 starts MainActivity
 * from the application context, and any other value calls the scanner's showNetworks.
 */
package app.monitor;

import android.content.Intent;
import android.view.View;

import com.calvetec.care.MainActivity;
import com.calvetec.care.internetspeedtest.N_WifiScanner;

public final class ScannerButtonListener implements View.OnClickListener {
    public final int mode;
    public final N_WifiScanner scanner;

    public ScannerButtonListener(N_WifiScanner scanner, int mode) {
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public final void onClick(View view) {
        N_WifiScanner scanner = this.scanner;

        switch (mode) {
            case 0:
                scanner.startActivity(new Intent(scanner.getApplicationContext(), MainActivity.class));
                return;
            default:
                int defaultValue = N_WifiScanner.DEFAULT_VALUE;
                scanner.showNetworks();
                return;
        }
    }
}
