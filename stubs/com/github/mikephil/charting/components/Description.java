package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's description: e is the text drawn in the chart's corner. */
public class Description extends ComponentBase {
    public String e = "Description Label";
}
