package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's chart part (axis, legend, description): shown or not, and its text colour. */
public class ComponentBase {
    /** Drawn only while true. */
    protected boolean mEnabled = true;
    /** Label text colour. */
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
