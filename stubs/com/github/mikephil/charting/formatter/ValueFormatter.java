package com.github.mikephil.charting.formatter;

/** Stand-in for the line chart library's value formatter: turns an axis value into its label. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
