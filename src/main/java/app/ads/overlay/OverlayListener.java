/*
 * Callbacks for an overlay's opening, closing with a reason code, destruction, back press, pause
 * and resume.
 */
package app.ads.overlay;

public interface OverlayListener {
    public void onOverlayOpened();

    public void onOverlayClosed(int reason);

    public void onOverlayDestroyed();

    public void onBackPressed();

    public void onPause();

    public void onResume();
}
