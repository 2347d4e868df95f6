package chart;

/** Stand-in for the line chart library's axis label formatter: turns an axis value into its label. */
public interface ValueFormatter {
    String formatLabel(float value);
}
