/*
 * Runs one of two background jobs, chosen by the constructor. Built from N_WhoisConnect (mode 0),
 * each run checks one address of the gateway's subnet. Its onPostExecute then adds any host found,
 * updates the progress title and starts a fresh task for the next address until the activity's
 * isActive flag turns false. Built from N_WifiScanner (mode 1), it shows a progress dialog and
 * adds and enables a Wi-Fi configuration for the network and password given to execute. It then
 * polls for a Wi-Fi link, dismisses the dialog and calls checkLocationAndConnect.
 */
package app.monitor;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calvetec.care.internetspeedtest.N_WhoisConnect;
import com.calvetec.care.internetspeedtest.N_WifiScanner;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.net.InetAddress;

public final class NetworkTask extends AsyncTask {
    /**
     * 0 for the subnet scan and 1 for connecting, fixed by whichever constructor was used.
     */
    public final int mode;
    public final AppCompatActivity host;
    /**
     * In mode 0 this holds the subnet prefix (gateway a.b.c.d gives "a.b.c."), used to build the
     * next address and the progress text. In mode 1 it holds the progress dialog from
     * onPreExecute, which onPostExecute dismisses.
     */
    public Object state;
    /**
     * Mode 0: the host this run found; onPostExecute adds it to the list on the UI thread, as a
     * ListView's items may only change there.
     */
    public HostItem found;

    public NetworkTask(N_WhoisConnect connect) {
        this.mode = 0;
        this.host = connect;
        this.state = "";
    }

    @Override
    public final Object doInBackground(Object[] os) {
        switch (mode) {
            case 0: {
                // Probes one more address of the gateway's subnet on each run.
                N_WhoisConnect connect = (N_WhoisConnect) host;
                WeakReference reference = new WeakReference((Context) connect);
                try {
                    if (reference.get() != null) {
                        String gateway = connect.gatewayIp;
                        // Keeps the gateway up to and including its last dot. A gateway without a
                        // dot gives lastIndexOf -1, so the prefix is empty. A null gateway throws,
                        // and the catch below leaves state unchanged.
                        state = gateway.substring(0, gateway.lastIndexOf(".") + 1);
                        // selectedIndex is the last suffix tried and is shared with the activity.
                        // It climbs by one per run, so suffixes 1 to 255 are covered. The run that
                        // finds it already at 255 ends the scan instead of probing.
                        if (connect.selectedIndex < 255) {
                            connect.selectedIndex++;
                            // Suffix 1 is listed as the router without a probe.
                            if (connect.selectedIndex == 1) {
                                StringBuilder routerAddress = new StringBuilder();
                                routerAddress.append((String) state);
                                routerAddress.append("1");
                                found = new HostItem("Router", routerAddress.toString());
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append((String) state);
                                sb.append(String.valueOf(connect.selectedIndex));
                                String address = sb.toString();

                                InetAddress addr = InetAddress.getByName(address);
                                // Waits at most 100 ms for a reply. An unreachable address leaves
                                // found null, so nothing is added. getCanonicalHostName falls back
                                // to the address text when no name resolves.
                                if (addr.isReachable(100)) {
                                    found = new HostItem(String.valueOf(addr.getCanonicalHostName()), address);
                                }
                            }
                        } else {
                            connect.isActive = false;
                        }
                    }
                } catch (Exception ignored) {
                }

                // Unknown-host and other errors are swallowed, so onPostExecute still moves the
                // chain on to the next suffix.
                return null;
            }
            default: {
                // Mode 1 expects execute(network, password): element 0 is a WifiNetwork and
                // element 1 is the password String.
                WifiNetwork network = (WifiNetwork) os[0];
                String password = (String) os[1];
                N_WifiScanner scanner = (N_WifiScanner) host;

                String ssid = "";
                String caps = "";
                try {
                    ssid = network.ssid;
                    caps = network.capabilities;
                    WifiConfiguration conf = new WifiConfiguration();
                    // WifiConfiguration expects a text SSID wrapped in double quotes.
                    conf.SSID = "\"" + ssid + "\"";
                    // 2 is WifiConfiguration.Status.ENABLED.
                    conf.status = 2;
                    conf.priority = 40;
                    // The tests run on upper-cased capabilities, and WEP is tested before WPA. A
                    // string naming both is set up as WEP, and one naming neither is set up as an
                    // open network.
                    if (caps.toUpperCase().contains("WEP")) {
                        Log.v("rht", "Configuring WEP");
                        conf.allowedKeyManagement.set(0);
                        conf.allowedProtocols.set(1);
                        conf.allowedProtocols.set(0);
                        conf.allowedAuthAlgorithms.set(0);
                        conf.allowedAuthAlgorithms.set(1);
                        conf.allowedPairwiseCiphers.set(2);
                        conf.allowedPairwiseCiphers.set(1);
                        conf.allowedGroupCiphers.set(0);
                        conf.allowedGroupCiphers.set(1);
                        String wepKey = password;
                        // A key of 10, 26 or 58 hex digits is passed raw; any other key is quoted
                        // so it is read as text.
                        if (!wepKey.matches("^([0-9a-fA-F]{10}|[0-9a-fA-F]{26}|[0-9a-fA-F]{58})$")) {
                            wepKey = "\"".concat(wepKey).concat("\"");
                        }

                        conf.wepKeys[0] = wepKey;
                        conf.wepTxKeyIndex = 0;
                    } else if (caps.toUpperCase().contains("WPA")) {
                        // Bits follow WifiConfiguration's constant indices: protocols WPA (0) and
                        // RSN (1); key management WPA_PSK (1); pairwise ciphers TKIP (1) and CCMP
                        // (2); group ciphers WEP40, WEP104, TKIP and CCMP (0 to 3).
                        conf.allowedProtocols.set(1);
                        conf.allowedProtocols.set(0);
                        conf.allowedKeyManagement.set(1);
                        conf.allowedPairwiseCiphers.set(2);
                        conf.allowedPairwiseCiphers.set(1);
                        conf.allowedGroupCiphers.set(0);
                        conf.allowedGroupCiphers.set(1);
                        conf.allowedGroupCiphers.set(3);
                        conf.allowedGroupCiphers.set(2);
                        StringBuilder sb = new StringBuilder();
                        sb.append("\"");
                        sb.append(password);
                        sb.append("\"");
                        // The passphrase is passed in quotes so it is read as text.
                        conf.preSharedKey = sb.toString();
                    } else {
                        // Open network: key management NONE (0) and no auth algorithm bits.
                        conf.allowedKeyManagement.set(0);
                        conf.allowedProtocols.set(1);
                        conf.allowedProtocols.set(0);
                        conf.allowedAuthAlgorithms.clear();
                        conf.allowedPairwiseCiphers.set(2);
                        conf.allowedPairwiseCiphers.set(1);
                        conf.allowedGroupCiphers.set(0);
                        conf.allowedGroupCiphers.set(1);
                        conf.allowedGroupCiphers.set(3);
                        conf.allowedGroupCiphers.set(2);
                    }

                    WifiManager wifi = (WifiManager) ((Context) scanner).getApplicationContext().getSystemService("wifi");
                    // addNetwork returns the new network id, or -1 if the system rejects the
                    // configuration.
                    int netId = wifi.addNetwork(conf);
                    // Drops the current network before enabling the new one. The true argument to
                    // enableNetwork also disables every other saved network, so the system tries
                    // this one.
                    wifi.disableNetwork(wifi.getConnectionInfo().getNetworkId());
                    wifi.enableNetwork(netId, true);
                } catch (Exception e) {
                    // A failed setup returns before the wait loop, but AsyncTask still calls
                    // onPostExecute, which dismisses the dialog.
                    e.printStackTrace();
                    return null;
                }

                // Waits up to 30 seconds for the Wi-Fi connection to come up.
                for (int attempt = 0; attempt < 30; attempt++) {
                    try {
                        // The sleep comes first, so the earliest check is one second after
                        // enabling.
                        Thread.sleep(1000L);
                        ConnectivityManager connectionManager = (ConnectivityManager) scanner.getSystemService("connectivity");
                        NetworkInfo ni = connectionManager.getActiveNetworkInfo();
                        // Type 1 is ConnectivityManager.TYPE_WIFI. The loop stops once the active
                        // network is a connected Wi-Fi link, and otherwise after the 30th attempt;
                        // swallowed errors just move on to the next attempt.
                        if (ni != null && ni.getType() == 1 && ni.isConnected()) {
                            WifiInfo wifiInfo = ((WifiManager) scanner.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
                            wifiInfo.getSSID();
                            break;
                        }

                        if (attempt == 29) {
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }

                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0: {
                N_WhoisConnect connect = (N_WhoisConnect) host;
                // found stays null when the probe got no reply, so only the router and hosts that
                // answered join devices.
                if (found != null) {
                    connect.devices.add(found);
                }
                connect.deviceAdapter.notifyDataSetChanged();
                StringBuilder progress = new StringBuilder();
                progress.append((String) state);
                progress.append(String.valueOf(connect.selectedIndex));
                // Shows the address just handled: prefix "a.b.c." with index 37 gives "a.b.c.37".
                connect.titleText.setText(progress.toString());
                if (connect.isActive) {
                    // An AsyncTask can run only once, so each next suffix needs a new task. This
                    // keeps the probes sequential, one address per task.
                    new NetworkTask(connect).execute(new Void[0]);
                } else {
                    // The scan has finished, so adLayout is hidden and the user is told.
                    connect.adLayout.setVisibility(View.GONE);
                    Toast.makeText(connect, "Finish Scanning !", Toast.LENGTH_SHORT).show();
                }

                super.onPostExecute(o);
                return;
            }
            default: {
                int defaultValue = N_WifiScanner.DEFAULT_VALUE;
                N_WifiScanner scanner = (N_WifiScanner) host;
                // Runs whether or not the link came up, since the wait loop passes no result on.
                scanner.checkLocationAndConnect();

                ((AlertDialog) state).dismiss();
                super.onPostExecute(o);
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                super.onPreExecute();
                return;
            }
            default: {
                // onPreExecute runs on the UI thread before doInBackground, so the dialog is
                // already in state when onPostExecute casts it.
                state = NetworkUtils.createProgressDialog((N_WifiScanner) host);
                super.onPreExecute();
                return;
            }
        }
    }

    public NetworkTask(N_WifiScanner scanner) {
        this.mode = 1;
        this.host = scanner;
        this.state = null;
    }
}
