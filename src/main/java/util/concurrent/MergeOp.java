/*
 * Two-argument operation g whose behaviour is picked by kind, with three shared instances: COUNT
 * (kind 0), FIRST_NON_NULL (1) and IDENTITY (2, also used for any other kind).
 */
package util.concurrent;

import Y3.Y_2;

public final class MergeOp extends R3.e implements Q3.p_2
{
    public static final MergeOp COUNT;
    public static final MergeOp FIRST_NON_NULL;
    public static final MergeOp IDENTITY;
    public final int kind;
    
    @Override
    public final Object g(Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            // Returns the accumulator unchanged after casting it to SlotTable, which throws
            // ClassCastException for any other type.
            default: {
                final SlotTable slotTable = (SlotTable)o;
                final J3.g_2 element = (J3.g_2)o2;
                return slotTable;
            }
            // Keeps a non-null accumulator; otherwise takes o2 when it is a Y_2, else null.
            case 1: {
                Y_2 setOfKeys = (Y_2)o;
                resolved: {
                    if (setOfKeys != null) {
                        break resolved;
                    }
                    if (o2 instanceof Y_2) {
                        setOfKeys = (Y_2)o2;
                        break resolved;
                    }
                    setOfKeys = null;
                    break resolved;
                }
                Object value = setOfKeys;
                return value;
            }
            // Counts Y_2 elements: a non-Integer accumulator counts as 1, so null followed by one
            // Y_2 gives 2 and 3 gives 4; an accumulator of 0 is replaced by the element itself;
            // non-Y_2 elements leave it unchanged.
            case 0: {
                final J3.g_2 element = (J3.g_2)o2;
                if (element instanceof Y_2) {
                    final Integer count = o instanceof Integer ? (Integer)o : null;
                    final int value = count != null ? count : 1;
                    if (value == 0) {
                        o = element;
                    }
                    else {
                        o = value + 1;
                    }
                }
                return o;
            }
        }
    }
    
    static {
        COUNT = new MergeOp(2, 0);
        FIRST_NON_NULL = new MergeOp(2, 1);
        IDENTITY = new MergeOp(2, 2);
    }
    
    public MergeOp(final int n, final int kind) {
        super(n);
        this.kind = kind;
    }
}
