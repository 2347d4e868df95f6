package b2;

import com.github.mikephil.charting.charts.LineChart;

/** Stand-in for the line chart library's view port task (battery screens' name): the chart's content fills the whole view. */
public final class a_2 implements Runnable {
    public final LineChart chart;

    public a_2(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        chart.offset = 0f;
        chart.invalidate();
    }
}
