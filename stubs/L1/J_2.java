package L1;

import android.os.RemoteException;

/** Stand-in for an interstitial's remote side: keeps the full screen callback (w0). */
public class J_2 {
    public s_2 callback;

    public void w0(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
