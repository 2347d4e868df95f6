package a3;

/** Stand-in for the mobile ads SDK's ad request (battery screens' name): carries nothing here. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
