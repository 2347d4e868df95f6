package app.monitor;

/**
 * Holds the three strings of a mode-1 ScanListAdapter row.
 */
public final class RowData {
    public String detail;
    public String subtitle;
    public String title;
}
