/*
 * Timer task with two modes fixed by its constructor. The TransferState constructor sets kind 0,
 * which ends a transfer: it removes the holder from the session's pending list, cancels timers,
 * closes both streams, releases the connection, shuts down executors and marks the state finished.
 * The AlertDialog constructor sets kind 1, which dismisses the dialog, cancels its timer and
 * notifies the result callback.
 */
package app.speedtest;

import android.app.AlertDialog;

import app.ads.overlay.ResultCallback;

import callbacks.AdDismissCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    /**
     * The other fields change meaning with kind: for 0, extra is the state, target the holder and
     * holder the callback; for 1, target is the dialog, holder the timer and extra the callback.
     */
    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object holder;

    public TimeoutTask(TransferState target, TaskHolder op, AdDismissCallback op2) {
        this.kind = 0;
        this.extra = target;
        this.target = op;
        this.holder = op2;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                TransferState state = (TransferState) this.extra;
                ((SpeedTestSession) state.session).pending.remove((TaskHolder) this.target);
                SpeedTestSession session1 = state.session;
                // purge after cancel drops the cancelled tasks from the timer's queue.
                Timer timer = ((TransferState) session1.state).timeoutTimer;
                if (timer != null) {
                    timer.cancel();
                    ((TransferState) session1.state).timeoutTimer.purge();
                }
                SpeedTestConnection connection = session1.connection;
                // stopped is set before the streams close; close errors are ignored so the rest of
                // the teardown still runs.
                connection.stopped = true;
                InputStream s = connection.inputStream;
                if (s != null) {
                    try {
                        s.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                OutputStream os = connection.outputStream;
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }

                connection.release();
                // Can block this timer thread for up to about 1.5 s while the executors are
                // awaited.
                session1.shutdownExecutors();
                // If this state is the session's own state, its timer was already cancelled above;
                // cancelling a Timer again has no effect.
                Timer timer1 = ((TransferState) state).timeoutTimer;
                if (timer1 != null) {
                    timer1.cancel();
                    ((TransferState) state).timeoutTimer.purge();
                }
                ((TransferState) state).finished = true;
                AdDismissCallback callback = (AdDismissCallback) this.holder;
                // The latest result is fetched only when a callback was supplied.
                if (callback != null) {
                    SpeedTestSession session = (SpeedTestSession) state.session;
                    session.getLatestResult();
                }
                return;
            default:
                ((AlertDialog) this.target).dismiss();
                ((Timer) this.holder).cancel();
                ResultCallback callback2 = (ResultCallback) this.extra;
                // A null callback is allowed; the dialog and timer are closed either way.
                if (callback2 != null) {
                    callback2.onComplete();
                }
        }
    }
    public TimeoutTask(AlertDialog dialog, Timer timer, ResultCallback op) {
        this.kind = 1;

        this.target = dialog;
        this.holder = timer;
        this.extra = op;
    }
}
