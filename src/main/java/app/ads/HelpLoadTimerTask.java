/*
 * Timer callback for N_Help: each run posts a StartupTask, built with this task and the value 20,
 * onto the activity's UI thread.
 */
package app.ads;

import app.speedtest.StartupTask;
import com.calvetec.care.N_Help;

import java.util.TimerTask;

public final class HelpLoadTimerTask extends TimerTask {
    public final N_Help helpActivity;

    public HelpLoadTimerTask(N_Help helpActivity) {
        super();
        this.helpActivity = helpActivity;
    }

    @Override
    public final void run() {
        helpActivity.runOnUiThread(new StartupTask(this, 20));
    }
}
