/*
 * Callback reporting fullscreen changes and requested screen orientations.
 */
package app.ads.overlay;

public interface WindowCallback {
    void onFullscreenChanged(boolean fullscreen);

    void onRequestedOrientation(int orientation);
}
