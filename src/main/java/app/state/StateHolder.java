/*
 * Holds a single volatile _state field that STATE_UPDATER can read and compare-and-set atomically.
 * counter is a plain int with no such access.
 */
package app.state;

import atomic.StateBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends StateBase {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;
    public int counter;

    public StateHolder(Object state) {
        this._state = state;
    }
}
