/*
 * Base for location managers that turn location fixes into a verdict for a LocationChecker.
 * Subclasses implement start and pass each fix to onLocationChanged2. A fix from a mock provider
 * is refused at once with an S009 error naming the apps that request mock location. Any other fix
 * is checked by LocationValidationTask through a native call, and the result reaches the checker
 * either as a ready notice or as an error. stop cancels the most recent task.
 */
package app;

import com.bt.tve.otg.TVEApplication;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.location.LocationChecker;

import o.ConnectivityProvider;

public abstract class LocationManagerBase {
    private static final String TAG = "TVLocationManager";
    /**
     * Only the latest task is kept; starting a new one replaces the reference, so stop can cancel
     * only that one.
     */
    private LocationValidationTask validationTask;
    /**
     * Time in ms of the last fix reported as a last-known location. While it is 0, the 2 second
     * suppression in onLocationChanged2 is off.
     */
    private long lastLocationReportTime = 0;
    protected final LocationChecker listener;

    protected LocationManagerBase(LocationChecker listener) {
        this.listener = listener;
    }

    protected final void notifyError(ConnectivityProvider error) {
        this.listener.notifyListeners(error);
    }

    protected final void notifyLocationReady() {
        LocationChecker listener = this.listener;
        Log.d(listener.tag, "onLocationReady");
        // Skipped when the checker already has resultDelivered set.
        if (!listener.resultDelivered) {
            listener.notifyListeners(null);
        }
    }

    public void stop() {
        if (this.validationTask != null) {
            // Interrupts the task if it is running, then drops the reference so a second stop does
            // nothing to it.
            this.validationTask.cancel(true);
            this.validationTask = null;
        }
        Log.d(TAG, "Stopped");
    }

    protected final void onLocationChanged2(Location location, boolean isLastLocation) {
        // A last-known fix always passes and stamps the time. A live fix 1500 ms after it is
        // dropped as a repeat, while one arriving 2500 ms after it is processed.
        if (isLastLocation) {
            this.lastLocationReportTime = System.currentTimeMillis();
        } else if (this.lastLocationReportTime > 0 && System.currentTimeMillis() - this.lastLocationReportTime < 2000) {
            Log.d(TAG, "Not notifying of location update as lastLocation has already been reported");
            return;
        }
        // Mock fixes skip validation entirely and fail with S009.
        if (!location.isFromMockProvider()) {
            this.validationTask = new LocationValidationTask(this, location);
            this.validationTask.executeIn(BackgroundTask.Pool.PLAYBACK);
            return;
        }
        String mockApps = findMockLocationApps();
        Log.e(TAG, "Mock location provider in use: ".concat(String.valueOf(mockApps)));
        this.listener.notifyListeners(ConnectivityProvider.create("S009", "Location security error", "Mock:".concat(String.valueOf(mockApps)), null));
    }

    // Lists installed packages that request the mock location permission
    private static String findMockLocationApps() {
        // From Android 11 (API R) on, no scan is made and a fixed label is returned; below it,
        // every installed application is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            StringBuilder sb = new StringBuilder();
            PackageManager packageManager = TVEApplication.getInstance().getPackageManager();
            for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(128)) {
                try {
                    // A package listed a moment ago may no longer exist, which raises
                    // NameNotFoundException; that case is logged and the loop moves on to the next
                    // app.
                    String[] requestedPermissions = packageManager.getPackageInfo(applicationInfo.packageName, 4096).requestedPermissions;
                    if (requestedPermissions != null) {
                        for (String permission : requestedPermissions) {
                            if (permission.equals("android.permission.ACCESS_MOCK_LOCATION")) {
                                sb.append(applicationInfo.packageName);
                                // Each match ends with a comma, so two matching apps give "a,b,"
                                // with a trailing comma.
                                sb.append(",");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "Failed to retrieve package " + applicationInfo.packageName, e);
                }
            }
            Log.e(TAG, "Mock location providers installed:".concat(String.valueOf(sb)));
            return sb.toString();
        }
        return "Android 11 or higher";
    }

    public abstract void start();

    /** Looks for the location again, so that a listener added to a running check hears it. */
    public final void requestLastLocation() {
        start();
    }

    /** Stops the manager for good: the checker has no listeners left. */
    public final void destroy() {
        stop();
    }

    /** No location to check: the listeners hear so. */
    protected final void onNoLocation() {
        notifyError(ConnectivityProvider.create("S007", "No location available"));
    }

    static class LocationValidationTask extends BackgroundTask<Void, Void, Integer> {
        /**
         * Cache shared by every task across all managers and guarded by LOCK: the time of the last
         * real check, its result (1 allowed, 0 rejected) and its rejection error.
         */
        private static long lastValidationTime;
        private static int lastResult;
        private static ConnectivityProvider lastError;
        private static final Object LOCK = new Object();
        private final LocationManagerBase manager;
        private final Location location;

        @Override
        protected Integer doInBackground(Void... voids) {
            return validate();
        }

        @Override
        protected void onPostExecute(Integer result) {
            Log.d(getTag(), "Location allowed: " + result);
            // Any result other than 1 reports the cached lastError to the manager.
            if (result.intValue() == 1) {
                this.manager.notifyLocationReady();
                return;
            }
            this.manager.notifyError(lastError);
        }

        LocationValidationTask(LocationManagerBase manager, Location location) {
            super(LocationValidationTask.class.getSimpleName());
            this.manager = manager;
            this.location = location;
        }

        // Allowed results are reused for 10 minutes, rejections for 10 seconds
        private Integer validate() {
            synchronized (LOCK) {
                // Example: an allowed result stamped at t is reused until t+600000 ms, so a fix at
                // t+300000 returns 1 without a native call. A rejection stamped at t is reused
                // only until t+10000, after which the native check runs again.
                if (lastResult == 1
                        ? lastValidationTime >= System.currentTimeMillis() - 600000L
                        : lastValidationTime >= System.currentTimeMillis() - 10000L) {
                    Log.d(getTag(), "Not processing excessive location update - using last result ("
                            + (lastResult == 1 ? "allowed" : "rejected") + ")");
                    ConnectivityProvider error = lastError;
                    if (error != null) {
                        // A reused rejection is passed on with isFresh set to false.
                        error.isFresh = false;
                    }
                } else {
                    // Stamped before the native call, so tasks waiting on LOCK see this check as
                    // recent when they enter and reuse its result.
                    lastValidationTime = System.currentTimeMillis();
                    Log.d(getTag(), "Validating " + this.location.getLatitude() + "," + this.location.getLongitude());
                    StringBuilder details = new StringBuilder();
                    prepareLocationCheck();
                    // A return of 0 allows the location and any other value rejects it; details is
                    // passed to the native call and its text goes into the rejection.
                    if (Jni.bttv_check_location(this.location.getLatitude(), this.location.getLongitude(), details) == 0) {
                        Log.d(getTag(), "Location allowed");
                        lastResult = 1;
                        lastError = null;
                    } else {
                        lastResult = 0;
                        lastError = createRejection(details);
                    }
                }
            }
            // Returns either the reused result or the new one, read after the lock is released.
            return lastResult;
        }

        /** The backend's answer to a refused location, or a general refusal where it can't be read. */
        private ConnectivityProvider createRejection(StringBuilder details) {
            ConnectivityProvider error = parseError(details);
            return error != null ? error : ConnectivityProvider.create("L001", "Location not allowed", details.toString(), null);
        }
    }
}
