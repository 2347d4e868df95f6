package i1;

/** Stand-in for the line chart library's Entry: the same point as i1.c_2 under its own name. */
public class Entry extends c_2 {
    public Entry(float x, float y) {
        super(x, y);
    }
}
