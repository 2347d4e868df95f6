/*
 * Pairs a title and a subtitle; the constructor's first argument becomes the title.
 */
package app.monitor;

public final class LabelValue {
    public final String subtitle;
    public final String title;

    public LabelValue(String value, String label) {
        this.subtitle = label;
        this.title = value;
    }
}
