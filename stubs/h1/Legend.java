package h1;

/** Stand-in for the line chart library's Legend: the same legend as h1.e under its own name. */
public class Legend extends e {
}
