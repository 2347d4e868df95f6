package h2;

/** Stand-in for the line chart library's line data set interface, as the battery screens call it. */
public interface d_2 {
    /** Sets the value label text size (9). */
    void b();

    /** Stops drawing the value labels. */
    void g();
}
