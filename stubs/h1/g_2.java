package h1;

import chart.ValueFormatter;
import com.github.mikephil.charting.components.ComponentBase;

/** Stand-in for the line chart library's x axis (chart screens' name). */
public class g_2 extends ComponentBase {
    /** Label place: 1 top, any other value bottom. */
    public int w = 2;
    /** Label rotation in degrees. */
    public float v = 0f;
    /** Turns an x value into its label; null draws the value itself. */
    public ValueFormatter e;
}
