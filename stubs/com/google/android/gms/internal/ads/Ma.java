package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the remote mediation listener: ad closed (c) and ad opened (p). */
public interface Ma {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
