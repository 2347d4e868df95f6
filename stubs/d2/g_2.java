package d2;

/** Stand-in for the line chart library's line data (battery screens' name), made from its sets. */
public class g_2 extends d_2 {
    public g_2(h... sets) {
        for (h set : sets) {
            a(set);
            i.add(set);
        }
    }

    /** Number of data sets. */
    public int c() {
        return i.size();
    }

    /** The data set at index. */
    public h2.d_2 b(int index) {
        return i.get(index);
    }

    /** Recomputes the range after a set's entries changed. */
    public void a() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (h2.d_2 set : i) {
            a((i1.e) set);
        }
    }
}
