/*
 * A RelativeLayout that feeds every touch to a TouchHandler configured with three strings, unless
 * touchBlocked is set. It never intercepts, so child views still receive every event.
 */
package app.ads.overlay;

import adutil.TouchHandler;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout
extends RelativeLayout {
    public final TouchHandler touchHandler;
    /**
     * Defaults to false. While true, touches bypass the handler but still reach the children.
     */
    public boolean touchBlocked;

    public TouchInterceptLayout(Context context, String string, String string2, String string3) {
        super(context);
        TouchHandler touchHandler = new TouchHandler(context);
        touchHandler.key = string;
        this.touchHandler = touchHandler;
        touchHandler.label = string2;
        touchHandler.detail = string3;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.touchBlocked) {
            this.touchHandler.handle(motionEvent);
        }
        // Returning false means the layout observes touches without ever taking the gesture from
        // its children.
        return false;
    }
}
