package navigation;

import androidx.appcompat.app.AppCompatActivity;

/** Hands a screen's back task to the screen's back dispatcher. */
public final class ActivityTaskRegistry {
    private ActivityTaskRegistry() {
    }

    public static void register(AppCompatActivity activity, ActivityTask task) {
        // Bound to the activity's lifecycle: the callback is active only while the screen is
        // started and is removed on destroy.
        activity.getOnBackPressedDispatcher().addCallback(activity, task);
    }
}
