/*
 * Holds a volatile int size that callers change atomically through the shared static SIZE_UPDATER.
 */
package util.concurrent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizeCounter
{
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER;
    private volatile int _size;
    
    static {
        SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SizeCounter.class, "_size");
    }
}
