package app.monitor;

import android.os.AsyncTask;

import com.calvetec.care.internetspeedtest.N_SpeedTest;

import app.speedtest.TaskHolder;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * The mobile network test, run with JSpeedTest: mode 1 uploads 1 MiB (reports go to TaskHolder
 * kind 2, whose end starts mode 0), mode 0 downloads the 1M file (TaskHolder kind 1, whose end
 * saves the result). The socket works on its own threads and calls back there.
 */
public final class MobileSpeedTask extends AsyncTask<Void, Void, Void> {
    public final N_SpeedTest test;
    public final int mode;

    public MobileSpeedTask(N_SpeedTest test, int mode) {
        this.test = test;
        this.mode = mode;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // Mode 0 reports to TaskHolder kind 1; any other mode reports to kind 2.
        final TaskHolder holder = new TaskHolder(this, mode == 0 ? 1 : 2);
        SpeedTestSocket socket = new SpeedTestSocket();
        socket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                // The final report is a sample too, so a transfer too quick for a progress report
                // still has its rate.
                holder.updateUi(toResult(report));
                holder.onResult(toResult(report));
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                holder.updateUi(toResult(report));
            }

            @Override
            public void onError(SpeedTestError error, String message) {
                // An error only stops the holder, so no result is sent for that run.
                holder.stop();
            }
        });
        if (mode == 0) {
            socket.startDownload("http://ipv4.ikoula.testdebit.info/1M.iso");
        } else {
            // 1024 * 1024 = 1048576 bytes are sent.
            socket.startUpload("http://ipv4.ikoula.testdebit.info/1M.iso", 1024 * 1024);
        }
        // This returns at once while the socket keeps working, so the end of this task does not
        // mean the transfer is over.
        return null;
    }

    static SpeedResult toResult(SpeedTestReport report) {
        SpeedResult result = new SpeedResult();
        // The rate is in octets per second, as a BigDecimal.
        result.value = report.getTransferRateOctet();
        return result;
    }
}
