/*
 * Checks whether Google Play services can be used and reports the result through
 * ConnectionCallbacks. The constructor runs the check at once, except on Amazon devices, where it
 * reports unavailable straight away. A check does one of three things: it posts the available
 * notice to a Handler, shows the Play services resolution dialog for errors the user can fix, or
 * shows an app error dialog. In that app dialog, retry reruns the check and dismissal cancels. The
 * caller must pass the resolution's activity result to onResolutionResult, which rechecks on
 * success or shows a rejection error.
 */
package com.bt.tve.otg.util;

import o.AvailableNotifier;
import o.ConnectivityProvider;
import o.ErrorDialogs;
import o.ErrorListener;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GoogleApiHelper {
    public static final String TAG;
    private Activity activity;

    /**
     * Outcomes of a check. A check that ends in an error dialog reaches one of these only through
     * the user's response.
     */
    public interface ConnectionCallbacks {
        void onCancelled();

        void onUnavailable();

        void onAvailable();
    }

    public ConnectionCallbacks callback;
    public final ErrorListener listener;
    public final GoogleApiAvailability googleApiAvailability;

    static {
        TAG = "GoogleApiHelper";
    }

    public GoogleApiHelper(Activity activity, ConnectionCallbacks callback) {
        // Reacts to the user's choice on the reported availability error
        this.listener = new ErrorListener() {
            @Override
            public final void onRetry(ConnectivityProvider error) {
                GoogleApiHelper.this.checkAvailability();
            }

            @Override
            public final void onDismiss(ConnectivityProvider error) {
                GoogleApiHelper.this.callback.onCancelled();
            }

            @Override
            public final boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action) {
                // Only ActionType.NONE is consumed, as a cancellation; any other action returns
                // false and is not handled here.
                if (action == ConnectivityProvider.ActionType.NONE) {
                    GoogleApiHelper.this.callback.onCancelled();
                    return true;
                }
                return false;
            }

            @Override
            public final boolean shouldHandle(ConnectivityProvider error) {
                // Accepts every error passed to it.
                return true;
            }
        };
        // The match ignores case, so "Amazon" also counts. The early return leaves the activity
        // and callback fields unset and never runs checkAvailability, so onUnavailable is the only
        // notification.
        if ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)) {
            this.googleApiAvailability = null;
            Log.d(TAG, "Google build on Amazon Device, need to disable play services.");
            callback.onUnavailable();
            return;
        }
        this.activity = activity;
        this.callback = callback;
        this.googleApiAvailability = GoogleApiAvailability.getInstance();
        checkAvailability();
    }

    /** Whether Google Play services can be used here: never on Amazon devices. */
    public static boolean isAvailable(Context context) {
        return !"AMAZON".equalsIgnoreCase(Build.MANUFACTURER)
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    final void checkAvailability() {
        Log.v(TAG, "Checking");
        // A result of 0 is ConnectionResult.SUCCESS.
        int result = this.googleApiAvailability.isGooglePlayServicesAvailable(this.activity);
        if (result == 0) {
            Log.v(TAG, "API available");
            // The Handler binds to the current thread's Looper, so onAvailable arrives on a later
            // pass of that looper rather than during the constructor.
            new Handler().post(new AvailableNotifier(this));
        } else if (this.googleApiAvailability.isUserResolvableError(result)) {
            Log.e(TAG, "API unavailable due to " + this.googleApiAvailability.getErrorString(result) + " but is resolvable");
            // If no dialog is shown, the failure is logged and the caller is told it is unavailable.
            if (!this.googleApiAvailability.showErrorDialogFragment(this.activity, result, 0, new app.ResolutionCancelListener(this, result))) {
                Log.e(TAG, "Failed to show resolution dialog");
                this.callback.onUnavailable();
            }
        } else {
            Log.e(TAG, "API unavailable due to " + this.googleApiAvailability.getErrorString(result));
            // The listener built in the constructor decides what happens next.
            ErrorDialogs.show(ConnectivityProvider.create("S021", "API unavailable and unresolvable due to " + this.googleApiAvailability.getErrorString(result), null, null), this.listener, false);
        }
    }

    /**
     * Result codes follow Activity results, where -1 is RESULT_OK and 0 is RESULT_CANCELED. Any
     * other code is ignored and no callback fires.
     */
    public final void onResolutionResult(int resultCode) {
        switch (resultCode) {
            case -1:
                Log.v(TAG, "Location services error now resolved");
                // Rechecking instead of calling onAvailable directly confirms the fix and can
                // still surface a further error.
                checkAvailability();
                return;
            case 0:
                Log.d(TAG, "Location services error resolution rejected");
                ErrorDialogs.show(ConnectivityProvider.create("S020", "User rejected GoogleAPI error resolution", null, null), this.listener, false);
                return;
            default:
                return;
        }
    }
}
