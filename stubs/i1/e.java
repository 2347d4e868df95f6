package i1;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the line chart library's line data set (chart screens' name): keeps its label, its
 * entries and how its line is drawn. The battery screens' d2.h is the same set with its own field
 * names; the chart reads both through the methods below.
 */
public class e implements h2.d_2 {
    public String label;
    /** The entries, in x order. */
    public List<? extends c_2> o;
    /** Line colours. */
    public List<Integer> a = new ArrayList<>();
    /** Value label colours. */
    public List<Integer> b = new ArrayList<>();
    /** Circle colours. */
    public List<Integer> C = new ArrayList<>();
    /** Line mode: 1 linear, 2 stepped, 3 and 4 curved (drawn here as straight lines). */
    public int y = 1;
    /** Fills the area under the line. */
    public boolean j;
    /** Axis the set is drawn against (1 left). */
    public int d = 1;
    public boolean circleHole = true;
    public boolean drawValues = true;
    public float valueTextSize = 10f;
    public float yMin, yMax;

    public e(String label, List<? extends c_2> entries) {
        this.label = label;
        this.o = entries;
        a.add(0xFF8CEAFF);
        b.add(0xFF000000);
        C.add(0xFF8CEAFF);
        h0();
    }

    /** Sets the circle colour. */
    public void g(int color) {
        C.clear();
        C.add(color);
    }

    /** Sets the line colour. */
    public void e(int color) {
        a.clear();
        a.add(color);
    }

    /** Draws the circles without a hole. */
    public void f() {
        circleHole = false;
    }

    @Override
    public void b() {
        valueTextSize = 9f;
    }

    @Override
    public void g() {
        drawValues = false;
    }

    /** Recomputes the y range of the entries. */
    public void h0() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (c_2 entry : o) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    public int lineMode() {
        return y;
    }

    public boolean filled() {
        return j;
    }

    public boolean drawCircles() {
        // Always true, while MPAndroidChart's set lets setDrawCircles turn the circles off.
        return true;
    }

    public float lineWidth() {
        return 3f;
    }

    public float circleRadius() {
        return 6f;
    }

    public int fillColor() {
        // Gives the first line colour, unlike MPAndroidChart, which keeps a separate fill colour.
        return a.get(0);
    }

    public int fillAlpha() {
        return 85;
    }

    public IFillFormatter fillFormatter() {
        return null;
    }
}
