package d2;

/** Stand-in for the line chart library's chart data (battery screens' name): i1.b_2. */
public class d_2 extends i1.b_2 {
}
