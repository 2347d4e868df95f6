package adsdk.core;

/** Stand-in for an AdRequest: keeps what it was built from (params). */
public final class AdRequestConfig {
    public final Object params;

    public AdRequestConfig(Object builder) {
        this.params = builder;
    }
}
