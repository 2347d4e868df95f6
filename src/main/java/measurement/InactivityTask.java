/*
 * Runs one of two timeout actions for a ServiceClient when the TimedTask base calls onTimeout.
 * With kind 0 it drops a live connection and logs why; with any other kind it only logs a warning
 * about long-queued work.
 */
package measurement;

public final class InactivityTask extends TimedTask {

    public final int kind;
    public final ServiceClient serviceClient;

    public InactivityTask(ServiceClient serviceClient, TaskScheduler taskScheduler, int i10) {
        super(taskScheduler);
        this.kind = i10;
        this.serviceClient = serviceClient;
    }

    @Override // measurement.TimedTask
    public final void onTimeout() {
        // Only 0 selects the disconnect path, and every other value of kind falls through to the
        // warning branch.
        switch (this.kind) {
            case 0:
                ServiceClient serviceClient = this.serviceClient;
                serviceClient.verifyState();
                // When the client is not connected, nothing is logged or disconnected; verifyState
                // still runs first either way.
                if (serviceClient.isConnected()) {
                    EventLogger eventLogger = ((AppMeasurementHost) serviceClient.host).logger;
                    AppMeasurementHost.ensureInitialized(eventLogger);
                    eventLogger.verbose.log("Inactivity, disconnecting from the service");
                    serviceClient.disconnect();
                    break;
                }
                break;
            default:
                EventLogger eventLogger2 = ((AppMeasurementHost) this.serviceClient.host).logger;
                AppMeasurementHost.ensureInitialized(eventLogger2);
                eventLogger2.warning.log("Tasks have been queued for a long time");
                break;
        }
    }
}
