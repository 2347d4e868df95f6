/*
 * Reads details of the current Wi-Fi connection off the UI thread and writes them into the
 * N_Wif_Info views. onPreExecute shows a progress dialog, and doInBackground reads WifiManager's
 * DHCP and connection info into string fields. onPostExecute copies those strings to the owner's
 * text views, wires the continue button to an OnClickHandler holding this task, and dismisses the
 * dialog. The fields carry results from the background thread to the UI thread and are read only
 * after doInBackground returns.
 */
package app.monitor;

import android.app.AlertDialog;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.calvetec.care.R;
import com.calvetec.care.internetspeedtest.N_Wif_Info;
import app.ads.overlay.OnClickHandler;

public final class WifiInfoTask extends AsyncTask {
    public final N_Wif_Info owner;
    public String leaseDuration;
    public String signalText;
    /**
     * Starting value, also kept if getRssi throws; doInBackground resets it before each read.
     */
    public int rssi = -120;
    public String linkSpeed;
    public String frequency;
    public String ipAddress;
    public AlertDialog progressDialog;
    public String ssid;
    public String gateway;
    public String dnsServers;

    public WifiInfoTask(N_Wif_Info owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        WifiManager wifiManager = (WifiManager) this.owner.getApplicationContext().getSystemService("wifi");
        this.gateway = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        this.ipAddress = Formatter.formatIpAddress(connectionInfo.getIpAddress());
        this.ssid = connectionInfo.getSSID();
        // getLinkSpeed reports Mbps, and the unit text is added here.
        this.linkSpeed = connectionInfo.getLinkSpeed() + " mbps";
        StringBuilder dns = new StringBuilder();
        dns.append(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1));
        dns.append("\n");
        dns.append(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2));
        // The two DNS servers go on separate lines; a missing one shows as 0.0.0.0.
        this.dnsServers = dns.toString();
        this.rssi = -120;

        try {
            this.rssi = connectionInfo.getRssi();
        } catch (Exception ignored) {
        }

        StringBuilder signal = new StringBuilder();
        signal.append(this.rssi);
        signal.append("");
        this.signalText = signal.toString();
        StringBuilder lease = new StringBuilder();
        lease.append(wifiManager.getDhcpInfo().leaseDuration);
        lease.append("");
        // DhcpInfo.leaseDuration is in seconds and is shown as a bare number.
        this.leaseDuration = lease.toString();
        StringBuilder frequencyBuilder = new StringBuilder();
        frequencyBuilder.append(connectionInfo.getFrequency());
        frequencyBuilder.append("");
        // getFrequency reports MHz and is shown as a bare number.
        this.frequency = frequencyBuilder.toString();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        N_Wif_Info owner = this.owner;
        owner.ipText.setText(ipAddress);
        owner.gatewayText.setText(gateway);
        owner.ssidText.setText(ssid);
        owner.speedText.setText(linkSpeed);
        owner.macText.setText(dnsServers);
        owner.channelText.setText(leaseDuration);
        owner.signalText.setText(signalText);
        owner.frequencyText.setText(frequency);
        owner.bssidText.setText("");
        this.owner.findViewById(R.id.continue_button).setOnClickListener(new OnClickHandler(this, 16));
        // progressDialog was set in onPreExecute, which AsyncTask runs before doInBackground, so
        // it exists here.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        this.progressDialog = NetworkUtils.createProgressDialog(owner);
        super.onPreExecute();
    }
}
