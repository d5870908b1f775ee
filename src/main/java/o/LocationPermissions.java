/*
 * Requests coarse location permission on behalf of the current activity and fans the answer out to
 * registered Callbacks. request adds the listener to a shared static set and answers at once when
 * the permission is held (onGranted) or when requestOnly is set and it is missing
 * (onDenied(false)), removing the listener in both cases. Otherwise it calls onPromptShown and
 * asks the system with request code 0, leaving the listener in the set. The activity must forward
 * its result to onRequestPermissionsResult, which notifies and clears every listener together;
 * cancel drops one before that.
 */
package o;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import android.content.Context;

import com.bt.tv.common.reporting.Log;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is used to manage adding listeners for and dispatching location permission results.
 */
public final class LocationPermissions {
    private static final String TAG = "LocationPermissionDispatcher";

    /**
     * Checked one by one in request but always asked for as a whole batch.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * A set of location permission listeners.
     */
    private static final Set<Callback> LISTENERS = new HashSet();

    /**
     *  Request location-based permission from the user.
     * @param permissionListener The location-based permission listener to notify of a result.
     * @param requestOnly        {@code true} to report a missing permission without asking the user for it.
     */
    public static void request(final Callback permissionListener, final boolean requestOnly) {
        // Any throwable here, checked ones included, is rethrown unchanged through
        // rethrowUnchecked.
        try {
            // Look up the current activity
            BaseActivity cu = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // Without an activity no prompt can be shown, so the listener is neither added nor
            // told anything.
            if (cu == null) {
                Log.e(TAG, "Can't start location services - no current activity");
                return;
            }
            synchronized (LISTENERS) {
                // A listener already pending is not added twice; it will still hear the one
                // pending result.
                if (!LISTENERS.add(permissionListener)) {
                    Log.w(TAG, "Ignoring duplicate request for " + permissionListener);
                    return;
                }
                String[] strArr = PERMISSIONS;
                int length = strArr.length;
                int i = 0;
                while (i < length) {
                    String permission = strArr[i];
                    // 0 is PERMISSION_GRANTED; the loop moves on only for a held permission and
                    // acts at the first missing one.
                    if (ActivityCompat.checkSelfPermission(TVEApplication.getInstance(), permission) == 0) {
                        i++;
                    } else if (requestOnly) {
                        // false because the user was never asked, so the denial is not permanent.
                        permissionListener.onDenied(false);
                        LISTENERS.remove(permissionListener);
                        return;
                    } else {
                        if (shouldShowRationale((Activity) cu, strArr)) {
                            Log.v(TAG, "Showing rationale for permissions");
                            // The listener is held weakly and read back at once, while the
                            // parameter still keeps it reachable.
                            final ListenerRef holder = new ListenerRef(permissionListener, (byte) 0);
                            // The activity is looked up a second time, by the same call as above.
                            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                            final Callback listener = holder.listener.get();
                            if (listener == null || currentActivity == null) {
                                Log.e(TAG, "No result listener available - not asking for permission");
                                return;
                            }
                            if (currentActivity instanceof Activity) {
                                listener.onPromptShown();
                                Log.d(TAG, "Asking for permission on behalf of " + currentActivity);
                                // Both prompt paths use request code 0, the only code
                                // onRequestPermissionsResult acts on.
                                ActivityCompat.requestPermissions((Activity) currentActivity, PERMISSIONS, 0);
                                return;
                            }
                            Log.e(TAG, "Invalid result listener available - not asking for permission");
                            return;
                        }
                        Log.v(TAG, "Requesting permissions");
                        permissionListener.onPromptShown();
                        ActivityCompat.requestPermissions((Activity) cu, PERMISSIONS, 0);
                        return;
                    }
                }
                // Reached only once every permission in the list passed the check.
                Log.v(TAG, "Already have permissions");
                permissionListener.onGranted();
                LISTENERS.remove(permissionListener);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remove a permission listener from the set of listeners, if present, so that it will no longer
     * be notified of permission requests or results.
     * @param permissionListener The location-based permission listener to be removed.
     */
    public static void cancel(Callback permissionListener) {
        // Removal is not synchronised on LISTENERS, unlike the other changes to the set.
        if (LISTENERS.remove(permissionListener)) {
            Log.d(TAG, "Successfully removed listener");
        } else {
            Log.d(TAG, "Listener not found to remove");
        }
    }

    public static void onRequestPermissionsResult(BaseActivity tracker, int requestCode, int[] permissionGrantResults) {
        // With no listeners, for example after every request was cancelled, the result is logged
        // and dropped.
        if (LISTENERS.size() == 0) {
            Log.e(TAG, "Received permission result with no active listeners!");
            return;
        }
        if (requestCode != 0) {
            return;
        }
        // Granted only if there are results and every one of them is granted
        boolean granted = permissionGrantResults.length != 0;
        for (int i : permissionGrantResults) {
            if (i != 0) {
                granted = false;
                break;
            }
        }
        // Example: results {0, -1} break at -1 and count as denied.
        if (granted) {
            synchronized (LISTENERS) {
                Log.v(TAG, "Notifing " + LISTENERS.size() + " listeners of permission success");
                for (Callback onGranted : LISTENERS) {
                    onGranted.onGranted();
                }
                // Clearing means each listener hears exactly one result and must call request
                // again for another.
                LISTENERS.clear();
            }
            return;
        }
        // Read after the user answered: no rationale after a denial is reported as
        // permanentlyDenied = true.
        boolean shouldShowRationale = shouldShowRationale(tracker, PERMISSIONS);
        synchronized (LISTENERS) {
            Log.v(TAG, "Notifying " + LISTENERS.size() + " listeners of permission denied");
            for (Callback onResult : LISTENERS) {
                onResult.onDenied(!shouldShowRationale);
            }
            LISTENERS.clear();
        }
    }

    /**
     * The cast to T is unchecked, so the original throwable leaves as is; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Wraps a listener in a WeakReference; the byte constructor only forwards to the private one.
     */
    protected static final class ListenerRef {

        final WeakReference<Callback> listener;

        ListenerRef(Callback listener, byte b) {
            this(listener);
        }

        private ListenerRef(Callback listener) {
            this.listener = new WeakReference(listener);
        }
    }

    public interface Callback {

        void onGranted();

        void onPromptShown();

        /**
         * true only when a system denial comes with no rationale to show; the requestOnly path
         * passes false.
         */
        void onDenied(boolean permanentlyDenied);
    }
}
