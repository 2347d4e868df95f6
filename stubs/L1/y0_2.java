package L1;

import java.util.HashSet;

/** Stand-in for the AdRequest builder's data: d holds the test device ids. */
public final class y0_2 {
    public final HashSet d = new HashSet();
}
