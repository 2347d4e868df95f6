/*
 * Declares the remote calls a bound measurement service offers, as an IInterface binder contract.
 * The void write calls declare RemoteException, while the query methods and transformEvent declare
 * none. ServiceCallTask passes the instance held in ServiceClient.service to sendToService
 * together with an AppMetadata.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void flushQueue(AppMetadata appMetadata) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata);

    List getConditionalUserProperties(String str, String str2, String str3);

    List getConditionalUserPropertiesFor(String str, String str2, AppMetadata appMetadata);

    List getUserProperties(String str, String str2, boolean z10, AppMetadata appMetadata);

    List getUserPropertiesFromOrigin(String str, String str2, String str3, boolean z10);

    /**
     * This is the only write that takes no AppMetadata; it takes a long timestamp first, followed
     * by three strings.
     */
    void recordEventTimestamped(long j8, String str, String str2, String str3) throws RemoteException;

    void registerApp(AppMetadata appMetadata) throws RemoteException;

    void resetData(AppMetadata appMetadata) throws RemoteException;

    void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) throws RemoteException;

    void startUpload(AppMetadata appMetadata) throws RemoteException;

    /**
     * This call returns bytes rather than a list or void, and it pairs the event with a string
     * instead of an AppMetadata.
     */
    byte[] transformEvent(EventParcel eventParcel, String str);
}
