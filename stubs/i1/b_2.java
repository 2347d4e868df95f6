package i1;

import java.util.ArrayList;

/** Stand-in for the line chart library's chart data (chart screens' name): the data sets and their range. */
public class b_2 {
    /** The data sets, in drawing order. */
    public ArrayList<h2.d_2> i = new ArrayList<>();
    public float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;

    /** Widens the range to take in the set's entries (the caller adds the set to i). */
    public void a(e set) {
        set.h0();
        for (c_2 entry : set.o) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
        }
    }
}
