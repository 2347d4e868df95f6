package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the billing library's ImmutableList (o copies a list). */
public class e extends ArrayList {
    /**
     * The copy can still be changed, unlike the billing library's ImmutableList.
     */
    public static e o(Collection items) {
        e list = new e();
        list.addAll(items);
        return list;
    }

    @Override
    public c_2 iterator() {
        return new c_2(super.iterator());
    }
}
