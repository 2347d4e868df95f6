package com.google.android.gms.internal.play_billing;

/** Stand-in for a billing log entry: reason, operation and result. */
public final class B0_2 {
    public final int reason;
    public final int operation;
    public final N0.d_2 result;

    public B0_2(int reason, int operation, N0.d_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", result " + result;
    }
}
