/*
 * Runs periodic UI work for several screens, chosen by a kind code: 19 refreshes the main
 * activity, 20 advances the help slideshow, 21 to 23 refresh chart screens and 24 runs a ping.
 * Kinds 19, 21, 22, 23 and 24 post a follow-up runnable on the target's handler inside a finally
 * block, so the next run is scheduled even when the work throws. Kinds outside 19 to 24 do
 * nothing.
 */
package app.speedtest;

import android.net.ConnectivityManager;

import app.ads.HelpLoadTimerTask;
import app.monitor.NetworkUtils;
import com.calvetec.care.MainActivity;
import com.calvetec.care.N_Help;
import com.calvetec.care.internetspeedtest.N_ChartCell;
import com.calvetec.care.internetspeedtest.N_ChartSignal;
import com.calvetec.care.internetspeedtest.N_ChartWifi;
import com.calvetec.care.internetspeedtest.N_Pingcmd;

// Shared runnable whose behaviour is selected by kind.
public final class StartupTask implements Runnable {
    /**
     * Selects the branch in run; target must be of the class that branch casts to, or run throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public StartupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (this.kind) {
            case 19: {
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    MainActivity.refresh(mainActivity);
                } finally {
                    mainActivity.handler.postDelayed(mainActivity.refreshTask, mainActivity.refreshIntervalMs);
                }
                return;
            }
            case 20:
                // The slide index is static, so it is shared across all help screens; it is
                // incremented before the bounds check and then wraps.
                N_Help.currentSlide++;
                HelpLoadTimerTask helpLoadTimerTask = (HelpLoadTimerTask) this.target;
                // With 4 images, index 3 shows the last image; the next run makes it 4, which
                // fails this check, resets to 0 and shows the first image.
                if (N_Help.currentSlide < helpLoadTimerTask.helpActivity.slideImages.length) {
                    helpLoadTimerTask.helpActivity.animatedImage.setImageDrawable(helpLoadTimerTask.helpActivity.getResources().getDrawable(helpLoadTimerTask.helpActivity.slideImages[N_Help.currentSlide]));
                    return;
                } else {
                    N_Help.currentSlide = 0;
                    helpLoadTimerTask.helpActivity.animatedImage.setImageDrawable(helpLoadTimerTask.helpActivity.getResources().getDrawable(helpLoadTimerTask.helpActivity.slideImages[N_Help.currentSlide]));
                    return;
                }
            case 21: {
                N_ChartCell chartCell = (N_ChartCell) this.target;
                try {
                    chartCell.refreshChart();
                } finally {
                    chartCell.handler.postDelayed(chartCell.updateTask, chartCell.updateInterval);
                }
                return;
            }
            case 22: {
                N_ChartSignal chartSignal = (N_ChartSignal) this.target;
                try {
                    if (NetworkUtils.isConnected(chartSignal.getApplicationContext())) {
                        // A Wi-Fi network shows Wi-Fi details; any other connected network type is
                        // handled as cellular.
                        if (NetworkUtils.getNetworkType(chartSignal.getApplicationContext()) == ConnectivityManager.TYPE_WIFI) {
                            chartSignal.updateWifiInfo();
                        } else {
                            chartSignal.updateCellularInfo();
                        }
                    } else {
                        chartSignal.showNoConnection();
                    }
                } finally {
                    chartSignal.handler.postDelayed(chartSignal.updateTask, chartSignal.updateInterval);
                }
                return;
            }
            case 23:
                N_ChartWifi chartWifi = (N_ChartWifi) this.target;
                try {
                    // The returns inside try still run the finally block, so the refresh is
                    // reposted whether or not a connection exists.
                    if (NetworkUtils.isConnected(chartWifi.getApplicationContext())) {
                        chartWifi.updateWifiInfo();
                        return;
                    } else {
                        chartWifi.showNoConnection();
                        return;
                    }
                } finally {
                    chartWifi.handler.postDelayed(chartWifi.refreshTask, chartWifi.refreshIntervalMs);
                }
            case 24: {
                N_Pingcmd pingcmd = (N_Pingcmd) this.target;
                try {
                    N_Pingcmd.runPing(pingcmd);
                } finally {
                    // Unlike the chart branches, this posts stopRunnable after a fixed 1000 ms
                    // rather than a configured interval.
                    pingcmd.handler.postDelayed(pingcmd.stopRunnable, 1000L);
                }
                return;
            }
        }
    }
}
