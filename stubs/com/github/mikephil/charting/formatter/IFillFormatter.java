package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;

/** Stand-in for the line chart library's fill formatter: the y value down to which a filled line is filled. */
public interface IFillFormatter {
    float getFillLinePosition(i1.e dataSet, LineChart chart);
}
