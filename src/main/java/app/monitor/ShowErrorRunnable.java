package app.monitor;

import android.util.Log;
import android.view.View;

import com.calvetec.care.R;
import com.calvetec.care.internetspeedtest.N_SpeedTest;

import app.speedtest.TaskHolder;

/**
 * Ends the mobile upload on the UI thread: kind 0 (upload finished) shows the average of the
 * upload samples, kind 1 (upload failed) shows "0" and the error text; both then start the
 * download, which finishes the test.
 */
public final class ShowErrorRunnable implements Runnable {
    public final TaskHolder holder;
    public final int kind;

    public ShowErrorRunnable(TaskHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        N_SpeedTest test = ((MobileSpeedTask) holder.task).test;
        // This stays 0 when there are no samples or the upload failed.
        float finalSpeed = 0;
        switch (kind) {
            case 0:
                if (test.historyList.size() > 0) {
                    float totalSpeed = 0;
                    for (int i = 0; i < test.historyList.size(); i++) {
                        totalSpeed += (Float) test.historyList.get(i);
                    }
                    // Octets per second to Mbps, as for the download
                    finalSpeed = totalSpeed / test.historyList.size() / (1024 * 128);
                }
                break;
            default:
                Log.v("speedtest", "Mobile upload er");
                test.statusText.setText(R.string.speed_upload_error);
                break;
        }
        // Samples are cleared on both paths, so the next run starts from an empty list.
        test.historyList.clear();
        test.linkSpeedText.setText(String.format("%.2f", finalSpeed));
        test.uploadSpeedText.setText("Mbps");
        test.uploadSpeedValue = String.format("%.2f", finalSpeed) + " Mbps";
        test.speedModel.uploadSpeed = test.uploadSpeedValue;
        test.pingProgress.setVisibility(View.INVISIBLE);
        test.speedGauge.setCurrentValues(75.0f);
        // The download starts on both paths, so a failed upload still ends the test.
        new MobileSpeedTask(test, 0).execute(new Void[0]);
    }
}
