package i1;

/** Stand-in for the line chart library's entry (chart screens' name): one point, x and y. */
public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
