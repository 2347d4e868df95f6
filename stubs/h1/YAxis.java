package h1;

/** Stand-in for the line chart library's YAxis: the same axis as h1.a_2 under its own name. */
public class YAxis extends a_2 {
}
