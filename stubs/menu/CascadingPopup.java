package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for CascadingMenuPopup: its handler and the popups shown (PopupInfo). */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList showingMenus = new ArrayList();
}
