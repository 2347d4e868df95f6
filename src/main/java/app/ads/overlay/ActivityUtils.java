/*
 * Static wrappers around single platform calls: a delegate-last class loader over a path string
 * with a given parent, and showing an activity over the lock screen.
 */
package app.ads.overlay;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String string) {
        return new DelegateLastClassLoader(string, classLoader);
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void noop() {
    }
}
