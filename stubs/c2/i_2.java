package c2;

import com.github.mikephil.charting.components.ComponentBase;

/** Stand-in for the line chart library's y axis (battery screens' name). The chart sets the range. */
public class i_2 extends ComponentBase {
    /** Number of labels. */
    public int n = 6;
    /** Forces exactly n labels over the range. */
    public boolean o = false;
    /** Label text colour. */
    public int e = 0xFF000000;
    /** Label place: 2 inside the chart area, any other value outside. */
    public int D = 1;
    /** Draws the grid lines. */
    public boolean p = true;
    /** Axis line colour. */
    public int i = 0xFF808080;
    /** The range the chart computed from its data. */
    public float axisMinimum, axisMaximum;
}
