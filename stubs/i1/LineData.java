package i1;

/** Stand-in for the line chart library's LineData: the same data as i1.d_2 under its own name. */
public class LineData extends d_2 {
}
