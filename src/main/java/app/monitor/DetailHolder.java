/*
 * Caches the icon and six text views of ScanListAdapter's default-mode row in the row's tag, so
 * reuse skips view lookups.
 */
package app.monitor;

import android.widget.ImageView;
import android.widget.TextView;

public final class DetailHolder {
    public ImageView icon;
    public TextView ssidView;
    public TextView securityView;
    public TextView detailView;
    public TextView speedView;
    public TextView channelView;
    public TextView addressView;
}
