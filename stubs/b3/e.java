package b3;

import java.util.ArrayList;

/** Stand-in for an ImmutableList made by b3.d_2.m. */
public final class e extends ArrayList {
}
