package collect;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the billing library's ImmutableList. */
public final class FixedList extends ArrayList {
    /**
     * Unlike ImmutableList, this list itself still accepts add, remove and set.
     */
    public FixedList(Collection items) {
        super(items);
    }

    @Override
    public ListCursor listIterator(int index) {
        return new ListCursor(super.listIterator(index));
    }
}
