/*
 * Logs the message of any Play services task failure it receives under the FailureLogging tag, and
 * does nothing else.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationUpdatesFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Log.e(FailureLogging.TAG, e.getMessage());
    }
}
