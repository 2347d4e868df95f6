/*
 * Wraps one deferred write to the measurement service as a Runnable. Kind 0 sends a UserProperty,
 * kind 1 sends an EventParcel, and any other kind sends a ConditionalUserProperty. The task reads
 * ServiceClient.service when it runs, not when it is built, so the null check reflects the
 * connection at run time. If the service is missing, the task logs that the data is discarded;
 * otherwise it sends the payload with the AppMetadata and then calls recordActivity.
 */
package measurement;

import common.ResultCallback;

public final class ServiceCallTask implements Runnable {

    public final int kind;
    public final ServiceClient serviceClient;
    public final AppMetadata appMetadata;
    /**
     * When true, sendToService receives null in place of the payload, so the cast of payload is
     * never done.
     */
    public final boolean omitPayload;
    /**
     * This is stored as a ResultCallback but cast in run to the type that kind selects. For
     * example, kind 1 with a UserProperty here throws ClassCastException unless omitPayload is
     * true.
     */
    public final ResultCallback payload;

    public ServiceCallTask(ServiceClient serviceClient, AppMetadata appMetadata, boolean z10, ResultCallback resultCallback, int i10) {
        this.kind = i10;
        this.serviceClient = serviceClient;
        this.appMetadata = appMetadata;
        this.omitPayload = z10;
        this.payload = resultCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceClient serviceClient = this.serviceClient;
                MeasurementService measurementService = serviceClient.service;
                // A null service drops the data with only an error log; the task does not retry or
                // requeue it.
                if (measurementService == null) {
                    EventLogger eventLogger = ((AppMeasurementHost) serviceClient.host).logger;
                    AppMeasurementHost.ensureInitialized(eventLogger);
                    eventLogger.error.log("Discarding data. Failed to set user property");
                } else {
                    // appMetadata is checked only on the send path, so a null value passes
                    // silently when the service is missing.
                    util.Preconditions.checkNotNull(this.appMetadata);
                    serviceClient.sendToService(measurementService, this.omitPayload ? null : (UserProperty) this.payload, this.appMetadata);
                    // This runs only after sendToService returns normally; if the send throws, no
                    // activity is recorded.
                    serviceClient.recordActivity();
                }
                break;
            case 1:
                ServiceClient serviceClient2 = this.serviceClient;
                MeasurementService measurementService2 = serviceClient2.service;
                if (measurementService2 == null) {
                    EventLogger eventLogger2 = ((AppMeasurementHost) serviceClient2.host).logger;
                    AppMeasurementHost.ensureInitialized(eventLogger2);
                    eventLogger2.error.log("Discarding data. Failed to send event to service");
                } else {
                    util.Preconditions.checkNotNull(this.appMetadata);
                    serviceClient2.sendToService(measurementService2, this.omitPayload ? null : (EventParcel) this.payload, this.appMetadata);
                    serviceClient2.recordActivity();
                }
                break;
            default:
                ServiceClient serviceClient3 = this.serviceClient;
                MeasurementService measurementService3 = serviceClient3.service;
                if (measurementService3 == null) {
                    EventLogger eventLogger3 = ((AppMeasurementHost) serviceClient3.host).logger;
                    AppMeasurementHost.ensureInitialized(eventLogger3);
                    eventLogger3.error.log("Discarding data. Failed to send conditional user property to service");
                } else {
                    util.Preconditions.checkNotNull(this.appMetadata);
                    serviceClient3.sendToService(measurementService3, this.omitPayload ? null : (ConditionalUserProperty) this.payload, this.appMetadata);
                    serviceClient3.recordActivity();
                }
                break;
        }
    }
}
