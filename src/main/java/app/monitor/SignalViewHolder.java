/*
 * Caches the text and icon views of a SignalListAdapter row in the row's tag.
 */
package app.monitor;

import android.widget.ImageView;
import android.widget.TextView;

public final class SignalViewHolder {
    public TextView badgeView;
    public TextView capabilitiesView;
    public ImageView iconView;
    public TextView levelView;
    public TextView frequencyView;
    public TextView ssidView;
}
