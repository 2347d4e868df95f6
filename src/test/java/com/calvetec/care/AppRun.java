/*
 * Drives the whole app inside Robolectric as a scripted session rather than an assertion test. run
 * starts a local StubServer on port 80, clears old screenshots, optionally seeds device state,
 * grants location, launches the launcher screen, then performs each step in order. The screens
 * deque mirrors the activity back stack: open pushes a set-up controller, and follow pushes
 * screens the current one started and pops finished ones. Every step ends with idle, follow and
 * show, so the printout and PNG reflect the settled screen; toastsShown and logsShown are cursors
 * so each step prints only new toasts and log lines.
 */
package com.calvetec.care;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.MenuClickListener;
import server.StubServer;

/**
 * The start command (see README): runs the app as a phone starts it, with Robolectric as the host.
 * It launches the manifest's launcher screen, lets its timers run, follows each screen it opens,
 * then takes the steps given in -Dsteps (comma separated; the README's table says what each does):
 * wait:SECONDS, menu:N, click:ID_NAME, type:ID_NAME=TEXT, item:LIST_ID_NAME=N, touch:X;Y, release,
 * back, state:FILE, open:CLASS. After each step it prints the app's new log lines and the texts
 * that the resumed screen shows, and saves a PNG of it under target/screens. -Dstate=FILE seeds the
 * stand-in device (DeviceState keys).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * The top is the resumed screen; those below have been paused and stopped, and are destroyed
     * only when popped.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Sequence number for screenshot names, so files sort in step order.
     */
    private int shot;
    private int toastsShown;
    private int logsShown;
    /**
     * Where the last touch step left the finger after its 20-pixel move; release sends ACTION_UP
     * there, or at 0;0 if no touch came first.
     */
    private String[] finger = {"0", "0"};

    @Test
    public void run() throws Exception {
        StubServer.start(80);
        // listFiles gives null when the directory does not exist yet, which the loop's null check
        // covers.
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("state") != null) {
            DeviceState.apply(app, DeviceState.load(System.getProperty("state")));
        }
        // The person at the phone allows location when a screen asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launcher intent names the component, which open needs to load the activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // The launch gets its own printout and screenshot before the start wait.
        show();
        // The start wait defaults to 8 seconds unless -DstartWait gives another figure.
        step("wait:" + System.getProperty("startWait", "8"));
        String steps = System.getProperty("steps", "");
        // An empty steps property splits into one empty string, which the trim check skips, as it
        // does blanks around commas.
        for (String s : steps.split(",")) {
            if (!s.trim().isEmpty()) {
                step(s.trim());
            }
        }
    }

    private void step(String s) throws Exception {
        System.out.println("== " + s);
        Activity a = current();
        // Everything after the first colon, so type:field=a:b keeps the later colon in the text.
        String arg = s.contains(":") ? s.substring(s.indexOf(':') + 1) : "";
        if (s.startsWith("wait:")) {
            // SystemClock here is Robolectric's clock, which idleFor advances, so wait:1.5 runs
            // about 15 rounds of 100 simulated ms; each round also sleeps 50 ms of real time and
            // follows any newly started screens, so screen changes during the wait are tracked.
            long end = SystemClock.uptimeMillis() + (long) (Double.parseDouble(arg) * 1000);
            while (SystemClock.uptimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
            }
        } else if (s.startsWith("menu:")) {
            // Searches the whole window for the view whose click listener is a MenuClickListener
            // of that type, so menu:N works by listener type rather than by id.
            View entry = findMenu(a.getWindow().getDecorView(), Integer.parseInt(arg));
            if (entry == null) {
                System.out.println("no menu entry " + arg);
            } else {
                entry.performClick();
            }
        } else if (s.startsWith("click:")) {
            // find gives null for an unknown name, so a wrong id throws here and stops the run.
            find(a, arg).performClick();
        } else if (s.startsWith("type:")) {
            // Split at the first '=' only, so the typed text may itself contain '='.
            String[] kv = arg.split("=", 2);
            ((EditText) find(a, kv[0])).setText(kv[1]);
        } else if (s.startsWith("item:")) {
            String[] kv = arg.split("=", 2);
            ListView list = (ListView) find(a, kv[0]);
            int row = Integer.parseInt(kv[1]);
            // performItemClick needs a row view, so a fresh one is built from the adapter; the
            // listener gets the row index and the adapter's id for it.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
        } else if (s.startsWith("state:")) {
            DeviceState.apply(a.getApplication(), DeviceState.load(arg));
        } else if (s.startsWith("touch:") || s.equals("release")) {
            // touch takes x;y with a semicolon because commas already separate the steps.
            String[] xy = s.equals("release") ? finger : arg.split(";");
            View content = a.findViewById(android.R.id.content);
            long now = SystemClock.uptimeMillis();
            float x = Float.parseFloat(xy[0]);
            float y = Float.parseFloat(xy[1]);
            if (s.equals("release")) {
                // Only ACTION_UP here; the DOWN and MOVE came from the previous touch, which
                // leaves the finger down until release.
                content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            } else {
                content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // A 20-pixel diagonal move 10 ms after the press: touch:100;200 presses at
                // (100,200), moves to (120,220) and stores that for release.
                content.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + 20, y + 20, 0));
                finger = new String[] {String.valueOf(x + 20), String.valueOf(y + 20)};
            }
        } else if (s.startsWith("open:")) {
            // The name is relative to the app package, e.g. open:MainActivity; the started intent
            // is picked up by follow at the end of the step.
            a.startActivity(new Intent().setClassName(a, a.getPackageName() + "." + arg));
        } else if (s.equals("back")) {
            a.onBackPressed();
        }
        // Idling before follow lets work posted by the step, and any activity it starts, land
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        show();
    }

    /** Opens each screen that the current one started, and drops finished ones. */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent started since the last call; only those for this app's own package
        // become screens, and any other is just printed.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                if (!screens.isEmpty()) {
                    screens.peek().pause().stop();
                }
                open(next);
            } else {
                System.out.println("intent sent: " + next);
            }
        }
        // At least one screen is always kept; each finished top screen is destroyed and the one
        // below it goes through restart, start and resume.
        while (screens.size() > 1 && current().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().start().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The intent must carry an explicit component; its class is loaded by name and taken
        // through create, start and resume before being pushed.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen: " + cls.getSimpleName());
        screens.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity current() {
        return screens.peek().get();
    }

    /** The view with that id name on the screen, or else in the dialog it shows. */
    private static View find(Activity a, String name) {
        // getIdentifier gives 0 when the name is not in the app's package, so the platform's ids
        // are tried next.
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) {
            id = a.getResources().getIdentifier(name, "id", "android");  // e.g. an alert's button1
        }
        View v = a.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screen's own view wins; the latest dialog is searched only when the screen has no
        // such view.
        return v != null || dialog == null ? v : dialog.findViewById(id);
    }

    /**
     * Reads View's private mListenerInfo and its mOnClickListener by reflection, since View has no
     * public getter for a click listener; a view that never had listeners has null info. The
     * search is depth-first and returns the first match in child order.
     */
    private static View findMenu(View v, int type) throws Exception {
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(v);
        if (listeners != null) {
            Field click = listeners.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            Object l = click.get(listeners);
            if (l instanceof MenuClickListener && ((MenuClickListener) l).type == type) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findMenu(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show() throws Exception {
        Activity a = current();
        View root = a.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts.append(" || dialog:"));
        }
        // Toast text is read from the shadow's private text field by reflection, and toastsShown
        // moves on so each toast is printed once across steps.
        List<Toast> toasts = shadowOf(a.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Object shadow = Shadow.extract(toasts.get(toastsShown));
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            texts.append(" || toast: ").append(text.get(shadow));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            // Lines under those host tags are not printed, but the cursor still moves past them.
            if (!item.tag.matches("LifecycleMonitor|SystemFonts|OverlayConfig")) {  // the host's own
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println("[" + a.getClass().getSimpleName() + "]" + texts);
        // The decor view may not be laid out, with a size of 0; 480 by 800 is used then so
        // createBitmap gets a positive size.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // shot is incremented before use, so names start at 01, e.g. the third screenshot of
        // MainActivity is 03-MainActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void collect(View v, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden containers add
        // no text; the rest are collected depth-first, each prefixed by " | ".
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
