package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's description: the text drawn in the chart's corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
