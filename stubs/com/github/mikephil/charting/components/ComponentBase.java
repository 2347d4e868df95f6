package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's chart part (axis, legend, description): a shows it or not. */
public class ComponentBase {
    /** Drawn only while true. */
    public boolean a = true;
}
