/*
 * Activity callback that forwards post-start and post-resume events to the D_2 it was built with.
 * A start that takes D_2's started count to one dispatches ON_START, but only while D_2.r is set;
 * every resume goes through D_2.a().
 */
package androidx.lifecycle;

import android.app.Activity;

import reflect.Checks;

public final class A_2 extends g_2 {
    final D_2 this$0;

    public A_2(D_2 owner) {
        this.this$0 = owner;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Checks.checkParameter(activity, "activity");
        D_2 registryOwner = this.this$0;
        int startedCounter = registryOwner.o + 1;
        registryOwner.o = startedCounter;
        if (startedCounter == 1 && registryOwner.r) {
            registryOwner.t.d(l_2.ON_START);
            registryOwner.r = false;
        }

    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        Checks.checkParameter(activity, "activity");
        this.this$0.a();
    }
}
