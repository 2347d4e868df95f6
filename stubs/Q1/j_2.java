package Q1;

/** Stand-in for the mediation interstitial listener type. */
public interface j_2 {
}
