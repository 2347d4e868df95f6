package consent;

/** Stand-in for a consent module with an inner module. */
public class ConsentModule {
    public Object inner;
}
