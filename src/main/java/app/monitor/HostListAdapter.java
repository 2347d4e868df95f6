/*
 * Shows HostItem entries as rows with an icon, using each item's name as the title and its address
 * as the subtitle. Rows are inflated once and reused through an ImageRowHolder kept in the view
 * tag. No constructor fills context, inflater or items, so the caller must set them before the
 * list first asks for a view.
 */
package app.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.care.R;

import java.util.ArrayList;

public final class HostListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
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
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View row;
        final ImageRowHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views cached in a new holder. Otherwise the holder comes back from the tag.
        if (convertView == null) {
            row = this.inflater.inflate(R.layout.wifi_list_image, (ViewGroup) null);
            holder = new ImageRowHolder();
            holder.title = (TextView) row.findViewById(2131231333);
            holder.subtitle = (TextView) row.findViewById(2131231337);
            holder.icon = (ImageView) row.findViewById(2131230980);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ImageRowHolder) convertView.getTag();
        }

        // The first entry is the router and gets the layout's icon back, since a recycled row may
        // come from a host.
        if (position != 0) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(2131165483));
        } else {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(2131165480));
        }

        // Items must be HostItem, or this cast throws.
        holder.title.setText(((HostItem) this.items.get(position)).name);
        holder.subtitle.setText(((HostItem) this.items.get(position)).address);
        return row;
    }
}
