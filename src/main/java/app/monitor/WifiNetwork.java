/*
 * Holds one scanned network's fields as strings; SignalListAdapter parses level as dBm.
 */
package app.monitor;

public final class WifiNetwork {
    public String capabilities;
    public String frequency;
    public String level;
    public String ssid;
}
