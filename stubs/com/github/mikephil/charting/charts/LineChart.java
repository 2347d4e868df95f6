package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;

import i1.b_2;
import i1.c_2;
import i1.e;

/**
 * Stand-in for the line chart library's LineChart: keeps the data it is given and its axes,
 * legend and description, and draws each data set as a plain line over the data's range, with
 * the axis labels (x labels through the x axis formatter).
 */
public class LineChart extends View {
    /** The content fills the view (set with the view port task b2.a_2). */
    public boolean m0;
    /** Margin around the content, in pixels. */
    public float offset;
    /**
     * These flags are only kept, and the stub handles no touch at all, unlike MPAndroidChart,
     * which drags, scales and highlights on touch.
     */
    public boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;
    public boolean drawGridBackground = true;
    public float maxHighlightDistance = 500f;

    private b_2 data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        offset = 24f * density;
    }

    public void setData(b_2 data) {
        this.data = data;
        g();
    }

    public b_2 getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance * density;
    }

    /** Redraws from the current settings and data. */
    public void b() {
        g();
    }

    /** Takes the data's range into both y axes and redraws. */
    public void g() {
        // Unlike MPAndroidChart, no extra space is added above or below the data, and a range
        // under 1 wide is widened by 1 on each side.
        if (data != null && !data.i.isEmpty()) {
            float min = data.yMin, max = data.yMax;
            if (max - min < 1f) {
                min -= 1f;
                max += 1f;
            }
            axisLeft.mAxisMinimum = axisRight.mAxisMinimum = min;
            axisLeft.mAxisMaximum = axisRight.mAxisMaximum = max;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offset, top = offset, right = getWidth() - offset, bottom = getHeight() - offset;
        paint.setTextSize(10f * density);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null || data.i.isEmpty() || right <= left || bottom <= top) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", left, getHeight() / 2f, paint);
            return;
        }
        float xMin = data.xMin, xSpan = Math.max(data.xMax - data.xMin, 1f);
        float yMin = axisLeft.mAxisMinimum, ySpan = axisLeft.mAxisMaximum - axisLeft.mAxisMinimum;
        // The right axis gets its range but is never drawn here, unlike in MPAndroidChart.
        if (axisLeft.isEnabled()) {
            // Exactly count labels are spread evenly whatever mForceLabels holds, where
            // MPAndroidChart rounds to neat intervals unless labels are forced.
            int count = Math.max(axisLeft.getLabelCount(), 2);
            for (int k = 0; k < count; k++) {
                float value = yMin + ySpan * k / (count - 1);
                float py = bottom - (bottom - top) * k / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, py, right, py, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    String label = ySpan >= 2f * (count - 1) ? String.valueOf(Math.round(value))
                            : String.format("%.1f", value);
                    canvas.drawText(label, axisLeft.mPosition == 2 ? left + 2f : 0f, py, paint);
                }
            }
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(Color.DKGRAY);
            // A label goes at every step of 1 from xMin, not at the intervals MPAndroidChart would
            // compute.
            for (float x = xMin; x <= data.xMax; x++) {
                String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(x) : String.valueOf(x);
                float px = left + (right - left) * (x - xMin) / xSpan;
                float py = xAxis.mPosition == 1 ? top - 4f : bottom + paint.getTextSize();
                canvas.save();
                canvas.rotate(-xAxis.getLabelRotationAngle(), px, py);
                canvas.drawText(label, px, py, paint);
                canvas.restore();
            }
        }
        for (h2.d_2 item : data.i) {
            e set = (e) item;
            Path line = new Path();
            int n = 0;
            for (c_2 entry : set.o) {
                float px = left + (right - left) * (entry.x - xMin) / xSpan;
                float py = bottom - (bottom - top) * (entry.y - yMin) / ySpan;
                if (n++ == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            if (n == 0) {
                continue;
            }
            if (set.filled()) {
                IFillFormatter formatter = set.fillFormatter();
                float fillY = formatter != null ? formatter.getFillLinePosition(set, this) : yMin;
                float py = bottom - (bottom - top) * (fillY - yMin) / ySpan;
                Path fill = new Path(line);
                c_2 last = set.o.get(set.o.size() - 1), first = set.o.get(0);
                fill.lineTo(left + (right - left) * (last.x - xMin) / xSpan, py);
                fill.lineTo(left + (right - left) * (first.x - xMin) / xSpan, py);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor());
                paint.setAlpha(set.fillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth());
            paint.setColor(set.a.get(0));
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
            for (c_2 entry : set.o) {
                float px = left + (right - left) * (entry.x - xMin) / xSpan;
                float py = bottom - (bottom - top) * (entry.y - yMin) / ySpan;
                if (set.drawCircles()) {
                    paint.setColor(set.C.get(0));
                    canvas.drawCircle(px, py, set.circleRadius(), paint);
                    if (set.circleHole) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px, py, set.circleRadius() / 2f, paint);
                    }
                }
                if (set.drawValues) {
                    paint.setColor(set.b.get(0));
                    paint.setTextSize(set.valueTextSize * density);
                    canvas.drawText(String.valueOf(entry.y), px, py - set.circleRadius() - 2f, paint);
                    paint.setTextSize(10f * density);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        if (legend.isEnabled()) {
            // Only each set's label text is drawn, with no colour form, and the legend's placement
            // settings are ignored, unlike MPAndroidChart.
            float lx = left;
            for (h2.d_2 item : data.i) {
                String label = String.valueOf(((e) item).label);
                canvas.drawText(label, lx, getHeight() - 2f, paint);
                lx += paint.measureText(label) + 12f * density;
            }
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            canvas.drawText(text, right - paint.measureText(text), getHeight() - 2f, paint);
        }
    }
}
