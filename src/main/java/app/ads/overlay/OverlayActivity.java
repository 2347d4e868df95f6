/*
 * Adapts a host Activity's lifecycle, delivered through Jb's hook methods, to the OverlayListener
 * and other callbacks carried in an AdOverlayInfoParcel. g1 runs at creation. It finishes the
 * activity when there is no overlay info or when saved state shows hasResumed. Otherwise it fires
 * the creation callbacks on a fresh start and asks LaunchHelper to show the overlay, finishing if
 * that fails. The o, s and v hooks close the overlay once the activity is finishing. The
 * hasResumed flag is saved by Y1 and set by the first call to t.
 */
package app.ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import client.OverlayCreateCallback;
import client.SettingsHolder;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Jb;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.x7;

import core.AdsCore;

import launcher.LaunchHelper;

import wrapper.IObjectWrapper;

public final class OverlayActivity
extends Jb {
    public final AdOverlayInfoParcel overlayInfo;
    public final Activity activity;
    /**
     * Set by the first call to t, so the next call to t finishes the activity. It is also saved by
     * Y1, and g1 reads it back from saved state.
     */
    public boolean hasResumed;
    /**
     * Guards closeOverlay so the listener receives at most one close, whichever of o, s or v
     * triggers it.
     */
    public boolean closed;
    /**
     * Set by y. When true, g1 does not request the no-title window feature.
     */
    public boolean isFullscreen;

    public OverlayActivity(Activity activity, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.hasResumed = false;
        this.closed = false;
        this.isFullscreen = false;
        this.overlayInfo = adOverlayInfoParcel;
        this.activity = activity;
    }

    @Override
    public final void J0(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public final void N0(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Synchronized with the closed flag, so repeated calls deliver onOverlayClosed(4) only once.
     * The flag is set even when there is no listener.
     */
    public final synchronized void closeOverlay() {
        if (this.closed) return;
        OverlayListener overlayListener = this.overlayInfo.q;
        if (overlayListener != null) {
            overlayListener.onOverlayClosed(4);
        }
        this.closed = true;
    }

    @Override
    public final void W0() {
    }

    @Override
    public final void X1(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final boolean Y() {
        return false;
    }

    @Override
    public final void Y1(Bundle bundle) {
        // Uses the same key that g1 reads to detect a restore.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g1(Bundle bundle) {
        x7 x72 = A7.R7;
        boolean bl = (Boolean)SettingsHolder.instance.flags.get(x72);
        Activity activity = this.activity;
        if (bl && !this.isFullscreen) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It is requested first because window features
            // must be requested before content is added.
            activity.requestWindowFeature(1);
        }
        // bl is reused here to mean that the activity was restored with hasResumed true, in which
        // case it finishes at once.
        bl = bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        AdOverlayInfoParcel overlayInfo = this.overlayInfo;
        if (overlayInfo == null) {
            activity.finish();
            return;
        }
        if (bl) {
            activity.finish();
            return;
        }
        // Creation callbacks fire only without saved state, so recreation of the activity does not
        // repeat them.
        if (bundle == null) {
            OverlayCreateCallback createCallback = overlayInfo.p;
            if (createCallback != null) {
                createCallback.onOverlayCreated();
            }
            rj callback = overlayInfo.I;
            if (callback != null) {
                callback.u();
            }
            // The extra defaults to true, so onOverlayOpened is skipped only when the intent
            // explicitly passes false.
            if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                OverlayListener overlayListener = overlayInfo.q;
                if (overlayListener != null) {
                    overlayListener.onOverlayOpened();
                }
            }
        }
        LaunchHelper dismissCallback = AdsCore.instance.dismissCallback;
        OverlayParcel overlayParcel = overlayInfo.o;
        WindowCallback windowCallback = overlayParcel.callback;
        // tryShow receives the activity, the overlay parcel, overlayInfo.w and the parcel's window
        // callback. A false result means nothing was shown, so the activity is closed.
        bl = LaunchHelper.tryShow(activity, overlayParcel, overlayInfo.w, windowCallback);
        if (bl) return;
        activity.finish();
    }

    @Override
    public final void o() {
        OverlayListener overlayListener = this.overlayInfo.q;
        if (overlayListener != null) {
            overlayListener.onResume();
        }
        // The listener is told about the resume first. The overlay is closed only if the activity
        // is already finishing.
        if (!this.activity.isFinishing()) return;
        this.closeOverlay();
    }

    @Override
    public final void q() {
    }

    @Override
    public final void s() {
        if (!this.activity.isFinishing()) return;
        this.closeOverlay();
    }

    @Override
    public final void t() {
        // The second and later calls finish the activity. The first only records the flag and
        // reports a back press to the listener.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        OverlayListener overlayListener = this.overlayInfo.q;
        if (overlayListener == null) return;
        overlayListener.onBackPressed();
    }

    @Override
    public final void v() {
        if (!this.activity.isFinishing()) return;
        this.closeOverlay();
    }

    @Override
    public final void y() {
        this.isFullscreen = true;
    }

    @Override
    public final void z() {
        OverlayListener overlayListener = this.overlayInfo.q;
        if (overlayListener == null) return;
        overlayListener.onPause();
    }
}
