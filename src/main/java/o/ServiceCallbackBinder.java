/*
 * Binder stub for the app-update service callback interface. The constructor registers the stub
 * under its descriptor, and onTransact checks that descriptor for ordinary call codes before
 * passing each call to handleTransaction.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceCallbackBinder extends Binder implements IInterface {
    // Subclasses handle the incoming calls.
    protected boolean handleTransaction(int i, Parcel parcel) {
        // throw null raises a NullPointerException, so every call fails unless a subclass
        // overrides this.
        throw null;
    }

    protected ServiceCallbackBinder() {
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie outside the user call range, so Binder's own handling gets them
        // first. If it declines, they still fall through to handleTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // For ordinary codes, a parcel written for another interface descriptor is rejected
            // here before any handling.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, parcel);
    }
}
