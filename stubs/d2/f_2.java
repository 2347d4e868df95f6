package d2;

/** Stand-in for the line chart library's entry (battery screens' name): the same point as i1.c_2. */
public class f_2 extends i1.c_2 {
    public f_2(float x, float y) {
        super(x, y);
    }
}
