package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for the line chart library's axis base. The chart sets the range. */
public class AxisBase extends ComponentBase {
    /** Number of labels. */
    protected int mLabelCount = 6;
    /** Forces exactly mLabelCount labels over the range. */
    public boolean mForceLabels = false;
    /** Draws the grid lines. */
    protected boolean mDrawGridLines = true;
    /** Axis line colour. */
    protected int mAxisLineColor = 0xFF808080;
    /** Draws the axis labels. */
    protected boolean mDrawLabels = true;
    /** Turns an axis value into its label; null draws the value itself. */
    protected ValueFormatter mAxisValueFormatter;
    /** The range the chart computed from its data. */
    public float mAxisMinimum, mAxisMaximum;

    public void setLabelCount(int count) {
        // Stores any count and leaves mForceLabels alone, unlike MPAndroidChart, which clamps the
        // count to 2 through 25.
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }
}
