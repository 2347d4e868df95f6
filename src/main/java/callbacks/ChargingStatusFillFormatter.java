/*
 * Tells the line chart where the fill under ChargingStatus's line stops. It reads the activity's
 * own chart and ignores both arguments, so the fill follows that axis's minimum.
 */
package callbacks;

import com.calvetec.care.ChargingStatus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** Fills ChargingStatus's line down to the bottom of its left axis. */
public final class ChargingStatusFillFormatter implements IFillFormatter {
    public final ChargingStatus activity;

    public ChargingStatusFillFormatter(ChargingStatus activity) {
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(i1.e dataSet, LineChart chart) {
        return activity.chart.getAxisLeft().mAxisMinimum;
    }
}
