package adload;

/** Stand-in for an ads listener type that C_2 carries; nothing calls it. */
public interface AdEventListener {
}
