/*
 * Timer task that, when it fires and a callback was supplied, asks the owner's session for its
 * latest result, reaching the session through the back-reference held by the transfer state.
 */
package app.speedtest;

import callbacks.AdDismissCallback;

import java.util.TimerTask;

public final class DelayedStartTask extends TimerTask {
    public final TransferState owner;
    public final AdDismissCallback callback;

    public DelayedStartTask(TransferState state, AdDismissCallback cb) {
        this.owner = state;
        this.callback = cb;
    }

    @Override
    public void run() {
        AdDismissCallback cb = this.callback;
        if (cb != null) {
            SpeedTestSession session = (SpeedTestSession) owner.session;
            session.getLatestResult();
            cb.getClass();
        }
    }
}
