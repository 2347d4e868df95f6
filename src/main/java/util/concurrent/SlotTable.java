/*
 * Holds two parallel arrays of length n: values and their Y_2 handles.
 */
package util.concurrent;

import Y3.Y_2;

public final class SlotTable
{
    public final Object[] values;
    public final Y_2[] handles;
    
    public SlotTable(final J3.i_2 context, final int n) {
        this.values = new Object[n];
        this.handles = new Y_2[n];
    }
}
