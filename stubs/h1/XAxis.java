package h1;

/** Stand-in for the line chart library's XAxis: the same axis as h1.g_2 under its own name. */
public class XAxis extends g_2 {
}
