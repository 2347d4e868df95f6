/*
 * Mutable progress record of one transfer, owned by its session: it counts bytes, keeps peak speed
 * and samples, and holds the flags and timeout timer that TimeoutTask reads and sets. beginUpload
 * marks the upload started, schedules sampling at most once when an expected size is set, and
 * starts a download from a fixed test address.
 */
package app.speedtest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public final class TransferState {
    public final SpeedTestSession session;
    public long startTimeMillis;
    public long bytesSent;
    public BigDecimal peakSpeed;
    public List samples;
    public int sampleCount;
    public boolean finished;
    public boolean cancelled;
    public int failureCount;
    public boolean ended;
    public boolean interrupted;
    public boolean uploadStarted;
    public Timer timeoutTimer;

    public TransferState(SpeedTestSession session) {
        this.peakSpeed = BigDecimal.ZERO;
        // Wrapped in a synchronized list so single adds and reads from different threads are
        // serialized.
        this.samples = Collections.synchronizedList(new ArrayList());
        this.session = session;
    }

    public void addBytes(int bytes) {
        // Widened to long so totals above about 2 GB do not overflow an int.
        this.bytesSent += (long) bytes;
    }

    public void beginUpload() {
        this.uploadStarted = true;
        SpeedTestSession session = this.session;
        SpeedTestConnection connection = session.connection;
        int expectedBytes = session.expectedBytes;
        // bufferAllocated guards against scheduling a second sampling task when beginUpload is
        // called again.
        if (expectedBytes != -1 && !connection.bufferAllocated) {
            session.scheduleSampling(expectedBytes);
            connection.bufferAllocated = true;
        }
        connection.startDownload("http://ipv4.ikoula.testdebit.info/1M.iso");
    }
}
