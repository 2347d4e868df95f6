package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's legend: kept settings; the chart draws each data set's label. */
public class Legend extends ComponentBase {
    /** Word wrap of the entries. */
    protected boolean mWordWrapEnabled = true;
    /** Kept setting, 3 by default; the chart does not read it. */
    public int g = 3;
    /** Kept setting, 2 by default; the chart does not read it. */
    public int f = 2;
    /** Orientation (1 horizontal). */
    public int mOrientation = 1;
    /** Drawn inside the chart area. */
    protected boolean mDrawInside = false;

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }
}
