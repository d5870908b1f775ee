/*
 * Builds a NetworkObserver backed by the system ConnectivityManager when that service exists and
 * ACCESS_NETWORK_STATE is granted. Otherwise, or if building it throws, a PlatformContext is
 * returned, so callers always receive an observer.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.Log;

public final class NetworkObserverFactory {

    public static final NetworkObserver create(
            Context context,
            NetworkObserver.Listener listener,
            ErrorReporter errorReporter) {
        ConnectivityManager connectivityManager =
                ContextUtils.getSystemService(context, ConnectivityManager.class);

        boolean canObserveSystemNetworkState =
                connectivityManager != null
                        && ContextUtils.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                                == PackageManager.PERMISSION_GRANTED;
        // If the service is missing or permission is denied, no system observer is attempted at
        // all.
        if (!canObserveSystemNetworkState) {
            return new PlatformContext();
        }

        // Any Exception thrown while building the observer is logged under the tag
        // NetworkObserverFactory and ends in the fallback instead of reaching the caller.
        try {
            return new ConnectivityNetworkObserver(connectivityManager, listener);
        } catch (Exception e) {
            Log.w("NetworkObserverFactory", "Failed to register network observer.", e);
            if (errorReporter != null) {
                new RuntimeException("Failed to register network observer.", e);
            }
        }

        return new PlatformContext();
    }
}
