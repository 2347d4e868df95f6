/*
 * Mutable holder of the close button's size and its left, right and bottom padding.
 */
package app.ads.overlay;

public final class CloseButtonInsets {
    public int bottom;
    public int right;
    public int left;
    public int size;
}
