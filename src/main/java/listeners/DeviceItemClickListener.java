package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.calvetec.care.internetspeedtest.N_WhoisConnect;

import app.monitor.HostItem;

/**
 * A tap on a row of the who-is-connected list (kind 1): shows that host's name and address.
 */
public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final N_WhoisConnect owner;
    public final int kind;

    public DeviceItemClickListener(N_WhoisConnect owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes owner.devices, so that list must be in the same order as the adapter
        // rows. kind is not read.
        HostItem host = (HostItem) owner.devices.get(position);
        Toast.makeText(owner, host.name + "\n" + host.address, Toast.LENGTH_SHORT).show();
    }
}
