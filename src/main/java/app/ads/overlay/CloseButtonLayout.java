/*
 * Builds a FrameLayout holding one centred ImageButton that closes an ad overlay. The button's
 * icon comes from a string setting: "white" or "black" select app drawables, and anything else
 * uses the platform dialog icon. Padding and layout size are derived from a CloseButtonInsets
 * through Ld and the display metrics. A second setting can fade the button in. A tap on either the
 * frame or the button marks the listener's result as 2 and finishes its activity.
 */
package app.ads.overlay;

import anim.FadeListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import client.MetricsHolder;
import client.SettingsHolder;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.x7;

import core.AdsCore;

public final class CloseButtonLayout
extends FrameLayout
implements View.OnClickListener {
    public final ImageButton closeButton;
    /**
     * May be null, and then clicks do nothing. When set, it must be a ResultCallback, because
     * onClick casts it.
     */
    public final ConditionalPropertyParcel listener;

    public CloseButtonLayout(Context context, CloseButtonInsets closeButtonInsets, ConditionalPropertyParcel conditionalPropertyParcel) {
        super(context);
        this.listener = conditionalPropertyParcel;
        // The frame and the button share this listener, so taps on the frame area around the
        // button also close.
        this.setOnClickListener((View.OnClickListener)this);
        this.closeButton = new ImageButton(context);
        x7 styleFlag = A7.R0;
        String style = (String)SettingsHolder.instance.flags.get(styleFlag);
        FadeListener noListener = null;
        // A null, empty or "default" style skips the resource lookup and uses the platform icon.
        if (!(TextUtils.isEmpty((CharSequence)style) || "default".equals(style))) {
            Resources resources = AdsCore.instance.resourceProvider.get();
            // If the resource provider yields no Resources, the platform icon is used as well.
            if (resources != null) {
                Drawable drawable;
                try {
                    if ("white".equals(style)) {
                        drawable = resources.getDrawable(2131165305);
                    } else if ("black".equals(style)) {
                        drawable = resources.getDrawable(2131165304);
                    } else {
                        // An unrecognised style such as "red" leaves drawable null, which leads to
                        // the platform icon below.
                        drawable = null;
                    }
                }
                catch (Resources.NotFoundException notFoundException) {
                    Pd.b("Close button resource not found, falling back to default.");
                    drawable = null;
                }
                if (drawable != null) {
                    this.closeButton.setImageDrawable(drawable);
                    // CENTER draws the custom image at its own size inside the padded button
                    // instead of stretching it.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        }
        // A transparent background, so only the icon is visible.
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener((View.OnClickListener)this);
        Ld ld = MetricsHolder.instance.metrics;
        int left = Ld.l(context, closeButtonInsets.left);
        // Top padding is always 0. Only left, right and bottom come from the insets.
        int top = Ld.i(context.getResources().getDisplayMetrics(), 0);
        int rightInset = closeButtonInsets.right;
        int right = Ld.i(context.getResources().getDisplayMetrics(), rightInset);
        int bottomInset = closeButtonInsets.bottom;
        this.closeButton.setPadding(left, top, right, Ld.i(context.getResources().getDisplayMetrics(), bottomInset));
        this.closeButton.setContentDescription((CharSequence)"Interstitial close button");
        // The width covers the icon plus both side paddings, and the height covers the icon plus
        // the bottom padding. For size 32, left 8, right 8 and bottom 4, that gives 48 and 36
        // before conversion by Ld.i.
        int widthDp = closeButtonInsets.size + closeButtonInsets.left + closeButtonInsets.right;
        int width = Ld.i(context.getResources().getDisplayMetrics(), widthDp);
        int heightDp = closeButtonInsets.size + closeButtonInsets.bottom;
        int height = Ld.i(context.getResources().getDisplayMetrics(), heightDp);
        // Gravity 17 is Gravity.CENTER, which centres the button inside this frame.
        this.addView((View)this.closeButton, new FrameLayout.LayoutParams(width, height, 17));
        x7 fadeDurationFlag = A7.S0;
        SettingsHolder settings = SettingsHolder.instance;
        long fadeDuration = (Long)settings.flags.get(fadeDurationFlag);
        // A zero or negative duration leaves the button fully opaque with no animation.
        if (fadeDuration <= 0L) return;
        x7 fadeListenerFlag = A7.T0;
        // A FadeListener is attached only when the T0 flag is true. Otherwise the animation runs
        // without a listener.
        FadeListener fadeListener = ((Boolean)settings.flags.get(fadeListenerFlag)).booleanValue() ? new FadeListener(this, 1) : noListener;
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(fadeDuration).setListener(fadeListener);
    }

    @Override
    public final void onClick(View view) {
        ConditionalPropertyParcel listener = this.listener;
        if (listener == null) return;
        ResultCallback resultCallback = (ResultCallback)listener;
        // The result code is set before finish, so it is already in place when the activity ends.
        resultCallback.resultCode = 2;
        resultCallback.activity.finish();
    }
}
