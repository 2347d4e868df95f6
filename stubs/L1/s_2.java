package L1;

/** Stand-in for the wrapper of a FullScreenContentCallback. */
public final class s_2 {
    public final F1.q_2 callback;

    public s_2(F1.q_2 callback) {
        this.callback = callback;
    }
}
