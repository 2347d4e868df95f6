package adload;

/** Stand-in for an ads listener type that SharedCallback carries; nothing calls it. */
public interface AdEventListener {
}
