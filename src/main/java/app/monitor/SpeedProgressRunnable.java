package app.monitor;

import com.calvetec.care.internetspeedtest.N_SpeedTest;

import app.speedtest.TaskHolder;

/**
 * Shows one progress report of the mobile test on the UI thread: kind 10 a download sample, kind
 * 11 an upload sample. The rate (octets per second) is kept for the final average and shown in
 * Mbps as it comes.
 */
public final class SpeedProgressRunnable implements Runnable {
    public final TaskHolder holder;
    public final SpeedResult result;
    public final int kind;
    public final boolean flag;

    public SpeedProgressRunnable(TaskHolder holder, SpeedResult result, int kind, boolean flag) {
        this.holder = holder;
        this.result = result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        N_SpeedTest test = ((MobileSpeedTask) holder.task).test;
        float rate = result.value.floatValue();
        switch (kind) {
            case 10:
                // Download samples go to resultsList. Upload samples go to historyList, which
                // ShowErrorRunnable averages.
                test.resultsList.add(rate);
                // This divides by 131072, so 655360 octets per second shows as 5.00.
                test.progressValue = rate / (1024 * 128);
                test.ipAddressText.setText(String.format("%.2f", test.progressValue));
                return;
            default:
                test.historyList.add(rate);
                test.linkSpeedText.setText(String.format("%.2f", rate / (1024 * 128)));
                return;
        }
    }
}
