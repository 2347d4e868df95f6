package a3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bm;

/**
 * Stand-in for the mobile ads SDK's native ad loader (battery screens' name). No ad service runs
 * here: a load gets no ad, so the listener is never called and the template stays empty.
 */
public class d_2 {
    public final a_2 builder;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    /** Loads nothing. */
    public void a(e_2 request) {
    }

    /** Called with a loaded native ad. */
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(Object nativeAd);
    }

    /** Keeps the native ad options. */
    public static class Options {
        public bm options;

        public void X2(bm options) throws RemoteException {
            this.options = options;
        }
    }

    /** The loader builder. */
    public static class a_2 {
        public final Context context;
        public final String adUnitId;
        public final Options b = new Options();
        public NativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 b(NativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
