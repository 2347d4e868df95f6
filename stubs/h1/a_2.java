package h1;

/** Stand-in for the line chart library's y axis (chart screens' name): the battery screens' c2.i_2, where n is a boolean. */
public class a_2 extends c2.i_2 {
    /** Draws the axis labels. */
    public boolean n = true;
}
