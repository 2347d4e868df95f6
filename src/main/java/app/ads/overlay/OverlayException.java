/*
 * Checked exception for overlay failures, built from a message and an optional cause.
 */
package app.ads.overlay;

public final class OverlayException
extends Exception {
    public OverlayException(String string) {
        super(string);
    }

    public OverlayException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
