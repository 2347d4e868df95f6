/*
 * Runs one of three jobs, chosen by mode, on a payload whose type must match that mode. Mode 0
 * loads the cached bitmap for a ResultCallback's ad, blurs it if the config allows, and posts the
 * resulting drawable to the shared UI handler. Mode 1 asks whether the device's ad ID is fake and
 * stores the answer in Od's shared flags under Od.b. Any other mode configures the CSI reporter
 * from an Fd payload. Failures in modes 1 and 2+ are logged and swallowed, while mode 0 falls back
 * to the unblurred bitmap.
 */
package app.ads.overlay;

import adid.AdIdHelper;

import adutil.ImageCache;
import adutil.UiHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.internal.ads.Fd;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Od;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.kA;
import com.google.android.gms.internal.ads.kd;

import core.AdConfig;
import core.AdsCore;

import java.io.IOException;

import services.ServiceException;

import task.TaskBase;

public final class BackgroundTask
extends TaskBase {
    /**
     * Cast according to mode: a ResultCallback for 0, a Context for 1 and an Fd for anything else.
     * A mismatched type fails with ClassCastException when run is called.
     */
    public final Object payload;
    public final int mode;

    public BackgroundTask(Object payload, int mode) {
        super(1);
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Shortcut for the ad-ID job, which fixes mode at 1.
     */
    public BackgroundTask(Context context) {
        super(1);
        this.mode = 1;
        this.payload = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Reached for every mode except 0 and 1, so a value such as 2 or -1 takes the CSI
            // path.
            default: {
                Fd fd = (Fd)this.payload;
                kd csiConfig = new kd(fd.e, fd.f.o);
                // The reporter is configured while holding the payload's field a as a monitor. An
                // IllegalArgumentException from kA.r is logged, and the task ends either way.
                synchronized (((Fd)this.payload).a) {
                    try {
                        kA reporter = AdsCore.instance.reporter;
                        kA.r(((Fd)this.payload).h, csiConfig);
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        Pd.h("Cannot config CSI reporter.", illegalArgumentException);
                    }
                    return;
                }
            }
            case 1: {
                boolean bl;
                try {
                    Context context = (Context)this.payload;
                    // Any IOException, IllegalStateException or ServiceException from this lookup
                    // is treated as "not fake" rather than aborting the task.
                    bl = AdIdHelper.isAdIdFake(context);
                }
                catch (IOException | IllegalStateException | ServiceException exception) {
                    Pd.e("Fail to get isAdIdFakeForDebugLogging", exception);
                    bl = false;
                }
                // Both flags are written under the same lock, so a reader holding Od.b sees c and
                // d change together. This means c is true whenever d has been set.
                synchronized (Od.b) {
                    Od.c = true;
                    Od.d = bl;
                }
                Pd.g("Update ad debug logging enablement as " + bl);
                return;
            }
            // Case 0 has no body and leaves the switch, so control reaches the image code below.
            case 0: 
        }
        ImageCache imageCache = AdsCore.instance.imageCache;
        ResultCallback resultCallback = (ResultCallback)this.payload;
        Integer cacheKey = resultCallback.ad.config.cacheKey;
        // Bitmaps are looked up by the ad config's cacheKey. If that key has no bitmap, nothing is
        // posted and no drawable is built.
        Bitmap bitmap = (Bitmap)imageCache.bitmaps.get(cacheKey);
        if (bitmap == null) return;
        AdConfig config = resultCallback.ad.config;
        boolean blurEnabled = config.blurEnabled;
        Context context = resultCallback.activity;
        BitmapDrawable drawable;
        float radius;
        // blur only for radii in (0, 25], the range ScriptIntrinsicBlur accepts
        if (blurEnabled && !((radius = config.blurRadius) <= 0.0f) && !(radius > 25.0f)) {
            try {
                // The blur reads from an allocation over bitmap2 and writes into an allocation
                // over bitmap3, whose pixels are then copied back into bitmap3.
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                Bitmap bitmap3 = Bitmap.createBitmap(bitmap2);
                RenderScript renderScript = RenderScript.create(context);
                ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                Allocation allocation = Allocation.createFromBitmap(renderScript, bitmap2);
                Allocation allocation2 = Allocation.createFromBitmap(renderScript, bitmap3);
                scriptIntrinsicBlur.setRadius(radius);
                scriptIntrinsicBlur.setInput(allocation);
                scriptIntrinsicBlur.forEach(allocation2);
                allocation2.copyTo(bitmap3);
                // Destroying the context also frees the script and allocations made in it.
                renderScript.destroy();
                drawable = new BitmapDrawable(context.getResources(), bitmap3);
            }
            catch (RuntimeException runtimeException) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } else {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        // The drawable goes to the shared UI handler inside a Gx runnable built from this task and
        // 20.
        UiHandler.handler.post(new Gx(this, 20, drawable));
    }
}
