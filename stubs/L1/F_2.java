package L1;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.x8;

/**
 * Stand-in for the native ad loader's remote side: keeps the listener (r0) and the options (i1).
 * No ad service runs here, so a request (u3) loads no ad and the listener is never told of one.
 */
public final class F_2 {
    public final String adUnitId;
    public k9 listener;
    public x8 options;

    public F_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void r0(k9 listener) throws RemoteException {
        this.listener = listener;
    }

    public void i1(x8 options) throws RemoteException {
        this.options = options;
    }

    public void u3(Object request) throws RemoteException {
        Pd.b("No native ad for " + adUnitId + ": no ad service here.");
    }
}
