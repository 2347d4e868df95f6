package com.github.mikephil.charting.components;

/** Stand-in for the line chart library's x axis. */
public class XAxis extends AxisBase {
    /** Label place: 1 top, any other value bottom. */
    public int mPosition = 2;
    /** Label rotation in degrees. */
    protected float mLabelRotationAngle = 0f;

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
