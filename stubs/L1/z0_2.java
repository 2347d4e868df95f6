package L1;

import java.util.HashSet;

/** Stand-in for a built ad request: the test device ids taken from its builder. */
public final class z0_2 {
    public final HashSet testDevices;

    public z0_2(y0_2 builder) {
        this.testDevices = new HashSet(builder.d);
    }
}
