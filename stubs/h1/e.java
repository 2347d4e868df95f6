package h1;

import com.github.mikephil.charting.components.ComponentBase;

/** Stand-in for the line chart library's legend (chart screens' name): kept settings; the chart draws each data set's label. */
public class e extends ComponentBase {
    /** Word wrap of the entries. */
    public boolean t = true;
    /** Form of each entry's key (3 a square). */
    public int g = 3;
    /** Vertical place (2 bottom). */
    public int f = 2;
    /** Orientation (1 horizontal). */
    public int h = 1;
    /** Drawn inside the chart area. */
    public boolean i = false;
}
