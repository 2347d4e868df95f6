package adsdk.core;

/** Stand-in for a LoadAdError given to OpenAdLoadCallback. */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
