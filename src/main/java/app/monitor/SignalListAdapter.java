/*
 * Renders WifiNetwork items as rows showing SSID, frequency, capabilities and signal level. The
 * level, read as dBm, picks both the level view's background and a strength icon. Rows are cached
 * through a SignalViewHolder in the view tag, and selectedPosition marks one row with a badge. The
 * caller sets context, inflater, items and selectedPosition directly before the list asks for
 * rows.
 */
package app.monitor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.care.R;

import java.util.ArrayList;

public final class SignalListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Row index that shows the badge; any negative value shows none.
     */
    public int selectedPosition;
    public ArrayList items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SignalViewHolder holder;
        View row;
        if (convertView == null) {
            row = this.inflater.inflate(R.layout.wifi_list_item, (ViewGroup) null);
            holder = new SignalViewHolder();
            holder.ssidView = ((TextView) row.findViewById(2131231377));
            holder.frequencyView = ((TextView) row.findViewById(2131231384));
            holder.capabilitiesView = ((TextView) row.findViewById(R.id.capabilities));
            holder.levelView = ((TextView) row.findViewById(R.id.level));
            holder.iconView = ((ImageView) row.findViewById(2131230992));
            holder.badgeView = ((TextView) row.findViewById(R.id.catptive));
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (SignalViewHolder) convertView.getTag();
        }

        holder.ssidView.setText(((WifiNetwork) items.get(position)).ssid);
        // Appending to an empty string turns the field into text; a null frequency or capabilities
        // shows as "null".
        holder.frequencyView.setText((new StringBuilder()).append("").append(((WifiNetwork) items.get(position)).frequency).toString());
        holder.capabilitiesView.setText((new StringBuilder()).append("").append(((WifiNetwork) items.get(position)).capabilities).toString());
        // The level is shown as received plus " dbm", so "-65" becomes "-65 dbm".
        holder.levelView.setText((new StringBuilder()).append(((WifiNetwork) items.get(position)).level).append(" dbm").toString());

        Drawable icon;
        ImageView iconView = holder.iconView;
        String level = ((WifiNetwork) items.get(position)).level;
        View levelView = holder.levelView;
        Context ctx = this.context;

        // Picks the background and icon by signal strength in dBm.
        try {
            // Buckets are checked top-down with inclusive lower bounds. -50 lands in the first,
            // -65 in the second, -80 in the third and -100 in the fourth. 0, positive values and
            // anything below -100 fall to the last. The third and fourth buckets share an icon.
            int dbm = Integer.parseInt(level);
            if (dbm < 0 && dbm >= -50) {
                levelView.setBackground(ctx.getResources().getDrawable(2131165327));
                icon = ctx.getResources().getDrawable(2131165436);
            } else if (dbm < -50 && dbm >= -70) {
                levelView.setBackground(ctx.getResources().getDrawable(2131165328));
                icon = ctx.getResources().getDrawable(2131165437);
            } else if (dbm < -70 && dbm >= -80) {
                levelView.setBackground(ctx.getResources().getDrawable(2131165329));
                icon = ctx.getResources().getDrawable(2131165438);
            } else if (dbm < -80 && dbm >= -100) {
                levelView.setBackground(ctx.getResources().getDrawable(2131165330));
                icon = ctx.getResources().getDrawable(2131165438);
            } else {
                levelView.setBackground(ctx.getResources().getDrawable(2131165331));
                icon = ctx.getResources().getDrawable(2131165439);
            }
        } catch (Exception e) {
            // A non-numeric or null level gets the last bucket's icon.
            icon = ctx.getResources().getDrawable(2131165439);
        }

        iconView.setImageDrawable(icon);
        // Hidden first so that a recycled row which once showed the badge loses it.
        holder.badgeView.setVisibility(View.GONE);
        if (this.selectedPosition >= 0 && this.selectedPosition == position) {
            holder.badgeView.setVisibility(View.VISIBLE);
        }

        return row;
    }
}
