/*
 * Caches the two text views of a mode-0 ScanListAdapter row.
 */
package app.monitor;

import android.widget.TextView;

public final class TwoLineHolder {
    public TextView subtitle;
    public TextView title;
}
