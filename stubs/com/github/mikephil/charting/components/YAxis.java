package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's y axis. */
public class YAxis extends AxisBase {
    /** Label place: 2 inside the chart area, any other value outside. */
    public int mPosition = 1;
}
