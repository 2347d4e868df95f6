package app.monitor;

/**
 * The mode the hotspot switch opens its "ConnectInfo_clone" preferences with: 0, private to the app.
 */
public final class ConnectPrefs {
    public static final int mode = 0;

    private ConnectPrefs() {
    }
}
