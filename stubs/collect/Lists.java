package collect;

import java.util.Arrays;

/** Stand-in for ImmutableList.of. */
public final class Lists {
    /**
     * Unlike ImmutableList.of, null items are accepted here.
     */
    public static FixedList of(Object... items) {
        return new FixedList(Arrays.asList(items));
    }
}
