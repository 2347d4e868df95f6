package i1;

import java.util.List;

/** Stand-in for the line chart library's LineDataSet: the same set as i1.e under its own name. */
public class LineDataSet extends e {
    public LineDataSet(String label, List<? extends c_2> entries) {
        super(label, entries);
    }
}
