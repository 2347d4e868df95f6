package app.monitor;

import java.math.BigDecimal;

/**
 * One speed test: the figures a run collects, saved as one row of tbl_Hist_Connect and read back
 * for the history list (connect is "1" for Wi-Fi, "0" for mobile). While a mobile test runs, value
 * carries the transfer rate of the latest JSpeedTest report, in octets per second.
 */
public final class SpeedResult {
    /**
     * The strings start empty, not null, so unset fields read as empty text.
     */
    public String downloadSpeed = "";
    public String uploadSpeed = "";
    public String date = "";
    public String connect = "";
    public String securPower = "";
    public String publicIP = "";
    public String server = "";
    public String ping = "";
    /**
     * This is null until a report is converted. SpeedProgressRunnable calls floatValue on it, so
     * it must be set first.
     */
    public BigDecimal value;
}
