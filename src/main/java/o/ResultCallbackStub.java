/*
 * Decodes incoming binder transactions for a bundle-result callback. Code 2 dispatches to onError
 * and code 3 to onResult. Each is given a Bundle read from the Parcel, and the method then returns
 * true. It returns false for any other code and leaves that transaction unhandled.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ResultCallbackStub extends BinderStub implements BundleResultCallback {
    @Override
    protected final boolean handleTransaction(final int transaction, final Parcel data) {
        switch (transaction) {
            case 2: {
                // A leading int of zero means no Bundle was written, so null is passed on. Any
                // other value means a Bundle follows. ParcelChecks.enforceFullyConsumed runs on
                // the parcel before the callback.
                final Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                ParcelChecks.enforceFullyConsumed(data);
                this.onError(bundle);
                break;
            }
            case 3: {
                final Bundle bundle2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                ParcelChecks.enforceFullyConsumed(data);
                this.onResult(bundle2);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
}
