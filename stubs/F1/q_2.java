package F1;

/** Stand-in for the FullScreenContentCallback under its short name; see adsdk.core.FullScreenCallback. */
public abstract class q_2 extends adsdk.core.FullScreenCallback {
}
