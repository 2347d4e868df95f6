package chart;

/** Stand-in for a chart callback type that C_2 carries; nothing calls it. */
public interface ChartCallback {
}
