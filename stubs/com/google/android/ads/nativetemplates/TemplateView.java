package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdTemplateStyle;
import com.google.android.gms.internal.ads.Cb;

/**
 * Stand-in for the native ad template view: a plain frame that the screens show or hide. It stays
 * hidden until it holds a native ad (setNativeAd); no ad service runs here, so it never holds one.
 */
public class TemplateView extends FrameLayout {
    public AdTemplateStyle styles;
    public Cb nativeAd;

    public TemplateView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setStyles(AdTemplateStyle styles) {
        this.styles = styles;
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(Cb nativeAd) {
        this.nativeAd = nativeAd;
        // Only shows the frame, unlike the native template library, which also fills its headline
        // and other views from the ad.
        setVisibility(View.VISIBLE);
    }
}
