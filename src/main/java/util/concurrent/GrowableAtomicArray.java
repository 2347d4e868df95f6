/*
 * Object array with atomic per-slot access that grows when set gets an index past its length; get
 * returns null past the end instead of throwing.
 */
package util.concurrent;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(final int size) {
        this.array = new AtomicReferenceArray<Object>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(final int index) {
        final AtomicReferenceArray<Object> array = this.array;
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    /**
     * Growth copies slot by slot into the new array before publishing it through the volatile
     * field. Example: length 4 with n 10 gives max(11, 8) = 11 slots, while n 5 gives 8.
     */
    public final void set(final int n, final d4.a_2 value) {
        final AtomicReferenceArray<Object> array = this.array;
        final int length = array.length();
        if (n < length) {
            array.set(n, value);
            return;
        }
        // Grow to at least double the current capacity.
        final AtomicReferenceArray<Object> array2 = new AtomicReferenceArray<Object>(Math.max(n + 1, length * 2));
        for (int i = 0; i < length; ++i) {
            array2.set(i, array.get(i));
        }
        array2.set(n, value);
        this.array = array2;
    }
}
