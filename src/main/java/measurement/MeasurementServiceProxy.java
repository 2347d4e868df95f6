/*
 * Acts as the caller's side of a Binder interface for a measurement service, turning each method
 * call into one transaction on the IBinder given to the constructor. Every method builds a request
 * Parcel, writes its arguments in a fixed order, and passes the parcel to the base class with its
 * own integer code. Query methods then read a list, string or byte array from the reply parcel and
 * recycle it before returning. The other methods read no reply, so for the caller they only send
 * the request.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A5;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends A5 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string and the integer are passed unchanged to the base class; the
        // IBinder is not kept in any field of this class.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override // measurement.MeasurementService
    public final List<UserProperty> getUserProperties(String str, String str2, boolean z, AppMetadata appMetadata) {
        // Parcel contents carry no field names, so values are read back purely in order;
        // reordering or dropping any write here shifts every later value on the receiving side.
        Parcel data = c0();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = y_2.a;
        // Parcel has no boolean writer used here, so true is sent as 1 and false as 0.
        data.writeInt(z ? 1 : 0);
        y_2.c(data, appMetadata);
        Parcel reply = g0(data, 14);
        // Each element is rebuilt through UserProperty.CREATOR; Parcel.createTypedArrayList
        // returns null instead of an empty list when the reply marks the list as absent, so
        // callers may get null.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        // Recycling is safe only after all reads, because the list is already fully built at this
        // point and holds no reference to the parcel.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // measurement.MeasurementService
    public final List<UserProperty> getUserPropertiesFromOrigin(String str, String str2, String str3, boolean z) {
        Parcel data = c0();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = y_2.a;
        data.writeInt(z ? 1 : 0);
        Parcel reply = g0(data, 15);
        // Same list handling as getUserProperties: the result can be null, and the reply is
        // recycled only after the list has been read.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // measurement.MeasurementService
    public final List<ConditionalUserProperty> getConditionalUserProperties(String str, String str2, String str3) {
        Parcel data = c0();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = g0(data, 17);
        // Elements come from ConditionalUserProperty.CREATOR, and the result can be null in the
        // same way.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // measurement.MeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = c0();
        y_2.c(data, appMetadata);
        Parcel reply = g0(data, 11);
        // Parcel.readString can return null, so the id may be null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // measurement.MeasurementService
    public final void recordEventTimestamped(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = c0();
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // No reply parcel is read or recycled here, unlike the query methods, so the void methods
        // give the caller nothing back.
        P2(data, 10);
    }

    @Override // measurement.MeasurementService
    public final byte[] transformEvent(EventParcel eventParcel, String str) {
        Parcel data = c0();
        y_2.c(data, eventParcel);
        data.writeString(str);
        Parcel reply = g0(data, 9);
        // Parcel.createByteArray returns null when the reply marks the array as absent; otherwise
        // it returns a new array with the bytes that were sent.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // measurement.MeasurementService
    public final void resetData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, appMetadata);
        P2(data, 4);
    }

    @Override // measurement.MeasurementService
    public final void registerApp(AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, appMetadata);
        P2(data, 20);
    }

    @Override // measurement.MeasurementService
    public final void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        // Two objects go into one parcel, property first and metadata second, and the receiving
        // side must read them in that same order.
        y_2.c(data, userProperty);
        y_2.c(data, appMetadata);
        P2(data, 2);
    }

    @Override // measurement.MeasurementService
    public final void flushQueue(AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, appMetadata);
        P2(data, 18);
    }

    @Override // measurement.MeasurementService
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, conditionalUserProperty);
        y_2.c(data, appMetadata);
        P2(data, 12);
    }

    @Override // measurement.MeasurementService
    public final void startUpload(AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, appMetadata);
        P2(data, 6);
    }

    @Override // measurement.MeasurementService
    public final void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        y_2.c(data, eventParcel);
        y_2.c(data, appMetadata);
        P2(data, 1);
    }

    @Override // measurement.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = c0();
        // The Bundle is written before the metadata, following the same ordering rule as the other
        // two-object calls.
        y_2.c(data, bundle);
        y_2.c(data, appMetadata);
        P2(data, 19);
    }

    @Override // measurement.MeasurementService
    public final List<ConditionalUserProperty> getConditionalUserPropertiesFor(String str, String str2, AppMetadata appMetadata) {
        Parcel data = c0();
        data.writeString(str);
        data.writeString(str2);
        // Here the metadata follows the two strings directly, with no boolean flag in between,
        // unlike the request layout in getUserProperties.
        y_2.c(data, appMetadata);
        Parcel reply = g0(data, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
