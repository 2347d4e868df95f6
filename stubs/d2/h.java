package d2;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

/**
 * Stand-in for the line chart library's line data set (battery screens' name): i1.e with the
 * battery screens' field names for how the line is drawn.
 */
public class h extends i1.e {
    /** Line mode: 1 linear, 2 stepped, 3 and 4 curved. */
    public int B = 1;
    /** Curve intensity. */
    public float G = 0.2f;
    /** Fills the area under the line. */
    public boolean A;
    /** Draws a circle at each entry. */
    public boolean I = true;
    /** Line width in pixels. */
    public float z = 3f;
    /** Circle radius in pixels. */
    public float E = 6f;
    /** Highlight colour. */
    public int t = 0xFFBB7373;
    /** Fill colour. */
    public int x = 0xFF8CEAFF;
    /** Fill alpha, 0 to 255. */
    public int y = 85;
    /** Draws the horizontal highlight line. */
    public boolean v = true;
    public IFillFormatter H;

    public h(List<f_2> values) {
        // The label is fixed here, while MPAndroidChart's LineDataSet takes it as a constructor
        // argument.
        super("DataSet 1", values);
    }

    @Override
    public int lineMode() {
        return B;
    }

    @Override
    public boolean filled() {
        return A;
    }

    @Override
    public boolean drawCircles() {
        return I;
    }

    @Override
    public float lineWidth() {
        return z;
    }

    @Override
    public float circleRadius() {
        return E;
    }

    @Override
    public int fillColor() {
        return x;
    }

    @Override
    public int fillAlpha() {
        return y;
    }

    @Override
    public IFillFormatter fillFormatter() {
        return H;
    }
}
