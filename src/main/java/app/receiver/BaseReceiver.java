/*
 * Gives every receiver subclass one shared SparseArray and an id counter starting at 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class BaseReceiver extends BroadcastReceiver {

    public static final SparseArray activeEntries = new SparseArray();
    public static int nextId = 1;
}
