/*
 * Backs three row layouts with one adapter class, chosen by the constructor's mode. Mode 0 shows
 * LabelValue items on two lines, mode 1 shows RowData items on three lines, and any other value
 * shows SpeedResult items in a detail row with an icon. The count, item and id methods behave the
 * same in every mode; only getView differs. Callers must set items and inflater before the first
 * row is requested. items must hold only the type its mode expects, or the casts in getView throw.
 */
package app.monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.care.R;

import java.util.ArrayList;

public final class ScanListAdapter extends BaseAdapter {
    /**
     * Final, so every row this adapter recycles was built for the same mode, and its tag holds the
     * matching holder type.
     */
    public final int mode;
    public ArrayList items;
    public LayoutInflater inflater;

    public ScanListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (mode) {
            case 0:
                return items.get(position);
            case 1:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (mode) {
            case 0:
                // The position doubles as the id, so an item's id changes when items above it are
                // added or removed.
                return (long)position;
            case 1:
                return (long)position;
            default:
                return (long)position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row;
        switch (this.mode) {
            case 0: {
                TwoLineHolder twoLineHolder;
                // No view to recycle, so the two-line layout is inflated and both text views are
                // cached in its tag.
                if (convertView == null) {
                    row = this.inflater.inflate(R.layout.twoitems_list, (ViewGroup) null);
                    twoLineHolder = new TwoLineHolder();
                    twoLineHolder.title = ((TextView) row.findViewById(2131231335));
                    twoLineHolder.subtitle = (TextView) row.findViewById(2131231336);
                    row.setTag(twoLineHolder);
                } else {
                    row = convertView;
                    twoLineHolder = (TwoLineHolder) convertView.getTag();
                }

                // LabelValue's title is its constructor's first argument and its subtitle is the
                // second.
                twoLineHolder.title.setText(((LabelValue) this.items.get(position)).title);
                twoLineHolder.subtitle.setText(((LabelValue) this.items.get(position)).subtitle);
                return row;
            }
            case 1: {
                ThreeLineHolder threeLineHolder;
                if (convertView == null) {
                    row = this.inflater.inflate(R.layout.three, (ViewGroup) null);
                    threeLineHolder = new ThreeLineHolder();
                    threeLineHolder.title = ((TextView) row.findViewById(R.id.first));
                    threeLineHolder.subtitle = ((TextView) row.findViewById(2131231330));
                    threeLineHolder.detail = ((TextView) row.findViewById(R.id.second));
                    row.setTag(threeLineHolder);
                } else {
                    row = convertView;
                    threeLineHolder = (ThreeLineHolder) convertView.getTag();
                }

                // Each RowData field goes straight into its view; a null field shows as empty
                // text.
                threeLineHolder.title.setText(((RowData) this.items.get(position)).title);
                threeLineHolder.subtitle.setText(((RowData) this.items.get(position)).subtitle);
                threeLineHolder.detail.setText(((RowData) this.items.get(position)).detail);
                return row;
            }
            default: {
                DetailHolder detailHolder;
                if (convertView == null) {
                    // The icon and six text views are looked up once for each inflated row.
                    row = this.inflater.inflate(R.layout.item_detailly, (ViewGroup) null);
                    detailHolder = new DetailHolder();
                    detailHolder.icon = ((ImageView) row.findViewById(2131231012));
                    detailHolder.ssidView = ((TextView) row.findViewById(2131231329));
                    detailHolder.securityView = ((TextView) row.findViewById(2131231330));
                    detailHolder.detailView = ((TextView) row.findViewById(2131231331));
                    detailHolder.speedView = ((TextView) row.findViewById(2131231332));
                    detailHolder.channelView = ((TextView) row.findViewById(2131231333));
                    detailHolder.addressView = ((TextView) row.findViewById(2131231335));
                    row.setTag(detailHolder);
                } else {
                    row = convertView;
                    detailHolder = (DetailHolder) convertView.getTag();
                }

                ArrayList items = this.items;
                ImageView iconView;
                int iconRes;
                // Only a connect value of exactly "1" picks the first icon; any other string, such
                // as "0" or "", picks the second. A null connect throws.
                if (((SpeedResult) items.get(position)).connect.equals("1")) {
                    iconView = detailHolder.icon;
                    iconRes = 2131165491;
                } else {
                    iconView = detailHolder.icon;
                    iconRes = 2131165489;
                }

                // Set on every bind, because a recycled row still shows the icon of the item it
                // last held.
                iconView.setImageResource(iconRes);
                detailHolder.ssidView.setText(((SpeedResult) items.get(position)).server);
                detailHolder.securityView.setText(((SpeedResult) items.get(position)).date);
                detailHolder.detailView.setText(((SpeedResult) items.get(position)).downloadSpeed);
                detailHolder.speedView.setText(((SpeedResult) items.get(position)).uploadSpeed);
                detailHolder.channelView.setText(((SpeedResult) items.get(position)).ping);
                detailHolder.addressView.setText(((SpeedResult) items.get(position)).securPower);
                return row;
            }
        }
    }
}
