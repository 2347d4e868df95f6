package consent;

/** Stand-in for a consent request's result. */
public class ConsentResult {
}
