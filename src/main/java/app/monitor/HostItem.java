package app.monitor;

/**
 * One host found by the subnet scan: the name shown as the row title and its address.
 */
public final class HostItem {
    /**
     * Both values are fixed at creation; a changed host needs a new item.
     */
    public final String name;
    public final String address;

    public HostItem(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
