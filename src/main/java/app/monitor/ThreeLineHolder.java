/*
 * Caches the three text views of a mode-1 ScanListAdapter row.
 */
package app.monitor;

import android.widget.TextView;

public final class ThreeLineHolder {
    public TextView detail;
    public TextView subtitle;
    public TextView title;
}
