/*
 * Lifecycle owner whose single shared instance is kept in the static w. The counter o tracks
 * started activities and p tracks resumed ones. The flags r and q stay true until ON_START and
 * ON_RESUME are first dispatched through the registry t, which e() returns.
 */
package androidx.lifecycle;

import android.os.Handler;

import app.ads.SharedCallback;

import callback.ActionRunnable;
import reflect.Checks;

public final class D_2 implements r_2 {
    public static final D_2 w = new D_2();
    public final SharedCallback v;
    public boolean q = true;
    public boolean r = true;
    public int p;
    public int o;
    public final t_2 t = new t_2(this);
    public final ActionRunnable u = new ActionRunnable(this, 6);
    public Handler s;

    public D_2() {
        this.v = new SharedCallback(this, 0);
    }

    public final void a() {
        int count = this.p + 1;
        this.p = count;
        // Only the move from zero to one resumed activity acts. If ON_RESUME was already sent, the
        // posted callback u is removed from handler s instead, so s must be assigned before this
        // branch runs or checkNotNull fails.
        if (count == 1) {
            if (this.q) {
                this.t.d(l_2.ON_RESUME);
                this.q = false;
            } else {
                Handler handler = this.s;
                Checks.checkNotNull(handler);
                handler.removeCallbacks(this.u);
            }
        }

    }

    @Override
    public final t_2 e() {
        return this.t;
    }
}
