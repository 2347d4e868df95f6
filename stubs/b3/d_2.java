package b3;

/** Stand-in for ImmutableList.of with one item. */
public final class d_2 {
    public static e m(Object item) {
        e list = new e();
        // A null item is kept; ImmutableList.of throws NullPointerException.
        list.add(item);
        return list;
    }
}
