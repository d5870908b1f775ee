/*
 * Client-side binder proxy that marshals service requests into a parcel and sends them through the
 * wrapped IBinder. Both methods write the same layout: the argument string, a presence flag, the
 * bundle, then the callback binder. They differ only in transaction code, 3 for secondary requests
 * and 2 for regular ones.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    RemoteServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final void sendSecondaryRequest(String argument, Bundle bundle, ServiceCallback callback) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(argument);
        // marks the bundle as present
        data.writeInt(1);
        // The bundle is written unconditionally after the flag, so a null bundle throws
        // NullPointerException.
        bundle.writeToParcel(data, 0);
        // The callback is cast to IBinder, so any other object causes a ClassCastException.
        data.writeStrongBinder((IBinder) callback);
        transact(3, data);
    }

    @Override
    public final void sendRequest(String argument, Bundle bundle, ServiceCallback callback) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(argument);
        // marks the bundle as present
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        transact(2, data);
    }
}
