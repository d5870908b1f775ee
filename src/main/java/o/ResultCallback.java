/*
 * Declares a typed result callback, plus a nested IInterface variant that delivers either results
 * or errors as Bundles.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback<StateT> {
    void onResult(StateT state);

    interface Remote extends IInterface {
        void onError(Bundle bundle);

        void onResult(Bundle bundle);
    }
}
