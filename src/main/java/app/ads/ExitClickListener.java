/*
 * Handles two buttons of the ExitApp screen, selected by mode. Mode 0 opens a store listing, and
 * only when app.trueValue is set. Any other mode finishes every activity in the task, then calls
 * System.exit(0).
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvetec.care.ExitApp;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitApp app;
    public final int mode;

    public ExitClickListener(ExitApp app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (app.trueValue) {
                    Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=com.batteryhealth.batterycare");
                    app.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                }
                return;
            default:
                app.finishAffinity();
                System.exit(0);
                return;
        }
    }
}
