/*
 * Forwards speed-test events to the N_SpeedTest activity held by a MobileSpeedTask, selected by a
 * kind code. Kind 0 ignores every event; other kinds post runnables through runOnUiThread, so the
 * activity's views are touched only on the UI thread. onResult, stop and updateUi each choose a
 * runnable class and pass it a different code (0, 1, or 10 and 11).
 */
package app.speedtest;

import android.util.Log;

import com.calvetec.care.internetspeedtest.N_SpeedTest;

import app.monitor.MobileSpeedTask;
import app.monitor.ShowErrorRunnable;
import app.monitor.SpeedProgressRunnable;
import app.monitor.SpeedUpdateRunnable;

import app.monitor.SpeedResult;

import java.math.BigDecimal;
import java.util.Timer;

public final class TaskHolder {
    /**
     * 0 disables forwarding; 1 routes onResult and stop to SpeedUpdateRunnable, any other value
     * routes them to ShowErrorRunnable.
     */
    public final int kind;
    public final Object task;

    public TaskHolder(Object target, int op) {
        this.kind = op;
        this.task = target;
    }

    /**
     * The result argument is not passed to the posted runnable, only this holder and code 0.
     */
    public void onResult(SpeedResult result) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((N_SpeedTest) ((MobileSpeedTask) this.task).test).runOnUiThread(new SpeedUpdateRunnable(this, 0));
                return;
            default:
                ((N_SpeedTest) ((MobileSpeedTask) this.task).test).runOnUiThread(new ShowErrorRunnable(this, 0));
                return;
        }
    }
    private void discardResult(SpeedResult result) {
    }

    public void stop() {
        switch (this.kind) {
            case 0:
                return;

            case 1:
                N_SpeedTest client = (N_SpeedTest) ((MobileSpeedTask) this.task).test;
                client.runOnUiThread(new SpeedUpdateRunnable(this, 1));
                return;
            default:
                // Only this branch catches exceptions, logging them under the tag speedtest
                // instead of letting them reach the caller.
                try {

                    N_SpeedTest uploadClient = (N_SpeedTest) ((MobileSpeedTask) this.task).test;
                    uploadClient.runOnUiThread(new ShowErrorRunnable(this, 1));
                }catch (Exception e){
                    Log.v("speedtest","Mobile upload er : "+e.toString());
                }
                return;
        }
    }

    public void updateUi(SpeedResult result) {
        switch (this.kind) {
            case 0: {
                return;
            }
            case 1: {
                N_SpeedTest client = (N_SpeedTest) ((MobileSpeedTask) this.task).test;
                // Kind 1 passes code 10 with the result, other kinds pass 11; both set the last
                // flag to false.
                client.runOnUiThread(new SpeedProgressRunnable(this,result,10, false));

                return;
            }
            default: {
                N_SpeedTest client = (N_SpeedTest) ((MobileSpeedTask) this.task).test;
                client.runOnUiThread(new SpeedProgressRunnable(this,result,11, false));

                return;
            }
        }
    }
}
