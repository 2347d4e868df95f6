/*
 * Each toggle of the switch drives HotspotController, then recolors the icon and writes std_a to
 * the ConnectInfo_clone preferences. When the switch turns on, the container is shown; when it
 * turns off, the container is hidden with GONE. The three fields are set once in the constructor
 * and read on every change.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvetec.care.internetspeedtest.N_Hotspot;

import hotspot.HotspotController;

/**
 * Starts or stops the hotspot, tints the icon and stores the state.
 */
public final class ConnectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final N_Hotspot hotspot;
    public final ImageView icon;
    public final RelativeLayout container;

    public ConnectToggleListener(N_Hotspot hotspot, ImageView icon, RelativeLayout container) {
        this.hotspot = hotspot;
        this.icon = icon;
        this.container = container;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View view = this.container;
        ImageView imageView = this.icon;
        N_Hotspot hotspot = this.hotspot;
        if (isChecked) {
            HotspotController.startHotspot(hotspot);
            imageView.setColorFilter(hotspot.getResources().getColor(2131034168));

            // std_a holds 1 for on, 0 for off.
            SharedPreferences.Editor editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
            editor.putInt("std_a", 1);
            // commit writes synchronously, so the stored state is saved before the container's
            // visibility changes, unlike apply, which writes in the background.
            editor.commit();
            view.setVisibility(View.VISIBLE);
        } else {
            HotspotController.stopHotspot(hotspot);
            imageView.setColorFilter(hotspot.getResources().getColor(2131034165));

            SharedPreferences.Editor editor = hotspot.getSharedPreferences("ConnectInfo_clone", Context.MODE_PRIVATE).edit();
            editor.putInt("std_a", 0);
            editor.commit();
            // GONE rather than INVISIBLE also removes the container's space from the layout, so
            // the views around it close the gap.
            view.setVisibility(View.GONE);
        }
    }
}
