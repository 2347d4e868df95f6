package chart;

/** Stand-in for a chart callback type that SharedCallback carries; nothing calls it. */
public interface ChartCallback {
}
