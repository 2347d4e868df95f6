package com.google.android.ump;

/**
 * Stand-in for the consent information (UMP ConsentInformation). No consent form service runs
 * here: an update finds that no consent is required. Ads may be requested only after an update.
 */
public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;
    public int status = UNKNOWN;

    public void update() {
        if (status == UNKNOWN) {
            status = NOT_REQUIRED;
        }
    }

    public boolean canRequestAds() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
