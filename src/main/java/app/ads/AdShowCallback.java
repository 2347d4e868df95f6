package app.ads;

/** Told when the app open ad is done: shown and closed, failed to show, or not ready. */
public interface AdShowCallback {
    /**
     * No argument says which outcome happened, so every implementation must handle all three
     * alike.
     */
    void onAdFinished();
}
