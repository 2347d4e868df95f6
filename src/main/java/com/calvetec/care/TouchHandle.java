/*
 * A custom View that draws a filled circle under each finger on the screen and shows a running
 * finger count. onTouchEvent keeps touchPoints, a map from pointer id to last known position, in
 * step with down, move and up events, then calls invalidate. onDraw then paints one circle for
 * each entry, colouring it by the entry's position in the map, and draws the count.
 */
package com.calvetec.care;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class TouchHandle extends View {

    // Circle radius
    private static final int circleRadius = 150;

    // Palette
    public final int[] palette = new int[] {
            0xFF0000FF,
            0xFF00FF00,
            0xFFFF00FF,
            0xFF000000,
            0xFF00FFFF,
            0xFF888888,
            0xFFFF0000,
            0xFF444444,
            0xFFCCCCCC,
            0xFFFFFF00
    };

    // Active touch points by pointer id
    public final SparseArray<PointF> touchPoints = new SparseArray<>();

    // circle fill
    public final Paint circlePaint;

    // text
    public final Paint textPaint;

    /**
     * Two-argument constructor, the one used when the view is inflated from a layout.
     */
    public TouchHandle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // blue circle fill
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This is only the starting colour; onDraw sets a colour for each finger before drawing
        // its circle.
        circlePaint.setColor(0xFF0000FF);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // text
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(45);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw for each finger
        for (int size = touchPoints.size(), i = 0; i < size; i++) {
            // valueAt walks entries in ascending pointer-id order, so a circle's colour follows
            // its position in that order, not the id itself: with ids 0, 1 and 2 down, lifting id
            // 0 moves id 1 from palette[1] to palette[0].
            PointF point = touchPoints.valueAt(i);
            if (point != null){
                // Eleven or more fingers reuse colours from the start, for example finger 11 gets
                // palette[0]. The colour is set only for non-null points, so a null point keeps
                // the previous colour.
                circlePaint.setColor(palette[i % palette.length]);}
            // Each circle has a radius of 150 pixels.
            canvas.drawCircle(point.x, point.y, circleRadius, circlePaint);
        }

        // number of fingers
        canvas.drawText("Number fingers: " + touchPoints.size(), 60, 60, textPaint);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        int maskedAction = event.getActionMasked();
        // These are raw MotionEvent action codes: 0 and 5 are ACTION_DOWN and ACTION_POINTER_DOWN,
        // which start tracking the pointer at the action index; 2 is ACTION_MOVE; 1, 3 and 6 are
        // ACTION_UP, ACTION_CANCEL and ACTION_POINTER_UP, which stop tracking it.
        if(maskedAction != 0 && maskedAction != 5) {
            if(maskedAction == 2) {
                int activePointers = event.getPointerCount();

                // A move event carries every active pointer, so each one is looked up by its own
                // id rather than by the action index, and pointers missing from the map are
                // skipped.
                for(int i = 0; i < activePointers; ++i) {
                    PointF point = touchPoints.get(event.getPointerId(i));
                    if(point != null){
                        point.x = event.getX(i);
                        point.y = event.getY(i);
                    }
                }
            } else if(maskedAction != 1 && maskedAction != 3) {
                if(maskedAction == 6) {
                    touchPoints.remove(pointerId);
                }
            } else {
                touchPoints.remove(pointerId);
            }
        } else {
            PointF positionEvent = new PointF();
            positionEvent.x = event.getX(pointerIndex);
            positionEvent.y = event.getY(pointerIndex);
            touchPoints.put(pointerId, positionEvent);
        }

        // invalidate schedules onDraw with the updated map, and returning true keeps this view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }
}
