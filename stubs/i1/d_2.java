package i1;

/** Stand-in for the line chart library's line data (chart screens' name). */
public class d_2 extends b_2 {
}
