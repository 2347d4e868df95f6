package callbacks;

import com.calvetec.care.Battery_Info;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** Fills Battery_Info's line down to the bottom of its left axis. */
public final class BatteryInfoFillFormatter implements IFillFormatter {
    public final Battery_Info activity;

    public BatteryInfoFillFormatter(Battery_Info activity) {
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(i1.e dataSet, LineChart chart) {
        // The axis minimum is read at draw time, so the fill follows the axis when its range
        // changes.
        return activity.chart.getAxisLeft().mAxisMinimum;
    }
}
