/*
 * Turns a chart axis value into a label by reading the entry at that position in the chart
 * activity's timeLabels list, and every kind resolves the label the same way.
 */
package app.monitor;

import com.calvetec.care.internetspeedtest.N_ChartSignal;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ChartLabelFormatter implements ValueFormatter {
    public final int kind;
    public final N_ChartSignal chart;

    public ChartLabelFormatter(N_ChartSignal signal, int i) {
        kind = i;
        chart = signal;
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (kind) {
            case 0: {
                int index = (int) f;
                // The float is truncated to an index, so 2.7 reads entry 2. Negative values and
                // indexes past the end of the list give an empty label, so -0.5 is refused even
                // though it casts to 0.
                if (f >= 0.0f && index < chart.timeLabels.size()) {
                    return (String) chart.timeLabels.get(index);
                }
                return "";
            }
            default: {
                int index = (int) f;
                if (f >= 0.0f && index < chart.timeLabels.size()) {
                    return (String) chart.timeLabels.get(index);
                }
                return "";
            }
        }
    }
}
