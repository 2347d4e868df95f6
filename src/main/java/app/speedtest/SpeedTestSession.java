/*
 * Central object of one speed test: the instance initializer sets fixed limits and builds the
 * transfer state and the connection, both handed this session as a back-reference.
 * scheduleSampling runs a repeating task on the connection's timer executor, shutdownExecutors
 * resets the connection and waits briefly for its executors, and getLatestResult picks a result
 * according to the connection's state.
 */
package app.speedtest;

import results.SpeedResult;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SpeedTestSession {
    public final int expectedBytes;
    public final RoundingMode rounding;
    public final int maxThreads;
    public final int minThreads;
    public final ArrayList pending;
    public final int maxBufferSize;
    public final int timeoutMillis;
    public final TransferState state;
    public final SpeedTestConnection connection;
    public final int pollInterval;

    {
        this.rounding = SpeedConstants.ROUNDING_MODE;
        this.maxThreads = 2;
        this.minThreads = 1;
        this.pending = new ArrayList();
        this.maxBufferSize = 65535;
        this.timeoutMillis = 10000;
        // Built in the initializer, so every constructor gets them; both receive this before
        // construction has finished.
        this.state = new TransferState(this);
        this.connection = new SpeedTestConnection(this, this.pending);
        // -1 means no expected size, which makes TransferState.beginUpload skip scheduling
        // sampling.
        this.expectedBytes = -1;
        this.pollInterval = 1;
    }

    public void scheduleSampling(int intervalMillis) {
        SpeedTestConnection connection = this.connection;
        ExecutorService executor = connection.timerExecutor;
        // A missing or shut-down scheduler is replaced with a new single-thread one, so sampling
        // can be scheduled again after shutdownExecutors.
        if (executor == null || executor.isShutdown()) {
            connection.timerExecutor = Executors.newScheduledThreadPool(1);
        }
        ScheduledExecutorService timerExecutor = connection.timerExecutor;
        // The first run comes after one interval and then repeats every interval; 500 gives runs
        // at 500, 1000, 1500 ms and so on.
        timerExecutor.scheduleAtFixedRate(
                new StartupTask(this, 0),
                (long) intervalMillis,
                (long) intervalMillis,
                TimeUnit.MILLISECONDS
        );
    }

    public void shutdownExecutors() {
        SpeedTestConnection connection = this.connection;
        connection.reset();
        // Each await waits up to 500 ms, so this can block for about 1.5 s; an interrupt ends the
        // waiting early and is swallowed.
        try {
            connection.sendExecutor.awaitTermination(500, TimeUnit.MILLISECONDS);
            connection.receiveExecutor.awaitTermination(500, TimeUnit.MILLISECONDS);
            connection.timerExecutor.awaitTermination(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Ignore
        }
    }

    public SpeedResult getLatestResult() {
        SpeedTestConnection connection = this.connection;
        // Connection state 2 selects result 2; every other state falls back to result 3.
        return connection.state == 2
                ? connection.resultFor(2)
                : connection.resultFor(3);
    }
}
