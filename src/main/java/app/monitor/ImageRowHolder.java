/*
 * Caches the icon, title and subtitle views of a HostListAdapter row in the row's tag.
 */
package app.monitor;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageRowHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
}
