/*
 * Tracks the device's coarse location through the Android LocationManager and passes each fix to
 * the base class via onLocationChanged2, or calls onLocationUnavailable when no fix can be had.
 * The constructor first checks that some provider matches the criteria, then, if location is
 * enabled, asks for one immediate update and registers for periodic ones. Each single request arms
 * a 10 second timeout on the shared handler. The listener cancels that timeout when a fix arrives
 * first; otherwise the timeout runnable falls back to the last cached or last known network
 * location. The locationTimedOut flag, shared by listener and runnable, makes a fix that arrives
 * after the timeout be stored but not delivered.
 */
package app;

import com.bt.tve.otg.reporting.ErrorReporter;

import com.bt.tve.otg.TVEApplication;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.bt.tv.common.reporting.Log;

import o.ConnectivityProvider;

import java.util.List;

public final class AmazonLocationManager extends BaseLocationManager {
    static final String TAG = "AndroidLocationManager";
    /**
     * Set by the timeout runnable and cleared by the next fix or the next requestLocation; while
     * it is set, an arriving fix is recorded but not reported.
     */
    boolean locationTimedOut;
    /**
     * Latest fix from the listener, or the network provider's last known location; the timeout
     * runnable queries the provider only when this is still null.
     */
    Location lastLocation;
    private final Criteria criteria = new Criteria();

    /**
     * Built with no looper argument, so it is bound to the constructing thread's looper and the
     * timeout runnable runs there.
     */
    final Handler handler = new Handler();

    /**
     * Null when the system has no location service; the constructor then returns before
     * registering anything.
     */
    final LocationManager locationManager;

    // Runs when no location update arrived in time; falls back to the last known network location.
    final Runnable lastLocationRunnable =
            new Runnable() {
                @Override
                public final void run() {
                    locationTimedOut = true;
                    if (lastLocation == null) {
                        lastLocation =
                                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    if (lastLocation != null) {
                        Log.v(TAG, "Checking last location from mLastLocationRunnable");
                        onLocationChanged2(lastLocation, false);
                    } else {
                        onLocationUnavailable();
                    }
                    // Drops any further posting of this runnable, for example a second one queued
                    // by another requestLocation before this one ran.
                    handler.removeCallbacks(lastLocationRunnable);
                }
            };

    private final LocationListener locationListener =
            new LocationListener() {
                @Override
                public final void onLocationChanged(Location location) {
                    lastLocation = location;
                    // A fix after the fallback has already run is only kept in lastLocation, and
                    // the flag is cleared so that the next fix is delivered normally.
                    if (locationTimedOut) {
                        Log.e(TAG,
                                "Last known location is reported after location fail timeout; Ignoring callback");
                        locationTimedOut = false;
                    } else {
                        // Cancels the pending fallback so the same request is not reported twice.
                        handler.removeCallbacks(lastLocationRunnable);
                        Log.d(TAG, "Received location update:" + location);
                        onLocationChanged2(location, false);
                    }
                }

                @Override
                public final void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public final void onProviderEnabled(String provider) {
                }

                @Override
                public final void onProviderDisabled(String provider) {
                    // Re-runs the checks only for their error reporting: with location still
                    // enabled, hasEnabledProvider posts S007 if every provider is now off, and its
                    // result is not used.
                    if (isLocationEnabled()) {
                        hasEnabledProvider();
                    }
                }
            };

    public AmazonLocationManager(com.bt.tve.otg.location.LocationChecker callback) {
        super(callback);
        locationManager =
                (LocationManager) TVEApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // With no matching provider at all, the checker is told at once and no listener is
        // registered, so release only has nothing pending to remove.
        if (locationManager == null || locationManager.getProviders(criteria, false).isEmpty()) {
            Log.w(TAG,
                    "Device doesn't support location service. Disabling location checking.");
            onLocationUnavailable();
            return;
        }
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);

        // Each check posts its own S007 report when it fails, so a device with location turned off
        // gets a report here and no registration.
        if (isLocationEnabled() && hasEnabledProvider()) {
            requestLocation();
            Log.d(TAG, "Registering for location updates");
            // Periodic updates at most every 600000 ms (10 minutes) and after at least 100 metres
            // of movement, sent to the same listener as single updates; a null looper delivers
            // them on the calling thread's looper.
            locationManager.requestLocationUpdates(600000L, 100, criteria,
                    locationListener, null);
        }
    }

    @Override
    public final void release() {
        // Cancels a pending timeout first so it cannot report a location after release.
        handler.removeCallbacks(lastLocationRunnable);
        if (locationManager != null) {
            Log.d(TAG, "Stopping location manager updates");
            locationManager.removeUpdates(locationListener);
        }
        super.release();
    }

    /**
     * The system setting is checked before the per-app operation, so the report names the first
     * block found. A false result posts one S007 error through a new Handler on the current thread
     * instead of reporting inline.
     */
    final boolean isLocationEnabled() {
        String stateCode = null;
        boolean locationEnabled;
        if (!isSystemLocationEnabled()) {
            locationEnabled = false;
            stateCode = "System location setting disabled";
        } else if (!isAppLocationEnabled()) {
            stateCode = "App-specific location setting disabled";
            locationEnabled = false;
        } else {
            locationEnabled = true;
        }

        if (!locationEnabled) {
            final String s = stateCode;
            new Handler().post(() -> ErrorReporter.report(ConnectivityProvider.create("S007",
                    s, null, null)));
        }
        return locationEnabled;
    }

    /**
     * Only MODE_IGNORED counts as disabled; allowed, errored, default and unknown modes all return
     * true, as does a missing AppOpsManager.
     */
    private static boolean isAppLocationEnabled() {
        boolean locationEnabled = true;
        AppOpsManager appOps =
                (AppOpsManager) TVEApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
        int locationOp;
        if (appOps != null) {
            locationOp =
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_COARSE_LOCATION, Binder.getCallingUid(),
                            TVEApplication.getInstance().getPackageName());
            switch (locationOp) {
                case AppOpsManager.MODE_ALLOWED:
                    Log.v(TAG, "Location operation allowed");
                    break;
                case AppOpsManager.MODE_ERRORED:
                    Log.v(TAG,
                            "Location operation errored (i.e. security violation)");
                    break;
                case AppOpsManager.MODE_IGNORED:
                    Log.e(TAG, "Location operation ignored (i.e. user disabled)");
                    locationEnabled = false;
                    break;
                case AppOpsManager.MODE_DEFAULT:
                    Log.v(TAG,
                            "Location operation default (should never happen)");
                    break;
                default:
            }
        }
        return locationEnabled;
    }

    private static boolean isSystemLocationEnabled() {
        // Starts at -1 so a missing setting is treated as enabled, because -1 never equals
        // LOCATION_MODE_OFF.
        int state = -1;
        try {
            state =
                    Settings.Secure.getInt(TVEApplication.getInstance().getContentResolver(),
                            Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "No location setting found - allow through");
        }

        return state != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Needs a non-null locationManager. Returns true at the first enabled provider; with no
     * providers it returns false without reporting, and when all providers are disabled it posts
     * S007 with their names joined by commas as metadata.
     */
    final boolean hasEnabledProvider() {
        boolean containsEnabledProviders;
        List<String> providers = locationManager.getProviders(criteria, false);
        if (providers.isEmpty()) {
            Log.w(TAG,
                    "Location service has no providers. Disabling location checking.");
            containsEnabledProviders = false;
        } else {
            containsEnabledProviders = false;
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    Log.w(TAG, "Found enabled provider: " + provider);
                    containsEnabledProviders = true;
                    break;
                }
            }

            if (!containsEnabledProviders) {
                final String metadata = TextUtils.join(",", providers);
                final String errMsg = "All location providers disabled";
                new Handler().post(() -> ErrorReporter.report(ConnectivityProvider.create("S007",
                        errMsg, metadata, null)));
            }
        }
        return containsEnabledProviders;
    }

    @Override
    public final void requestLocation() {
        // Clearing locationTimedOut lets this request's fix be delivered even if an earlier
        // request timed out, and the fallback is posted before asking so the listener's
        // removeCallbacks has it to cancel.
        if (isLocationEnabled() && hasEnabledProvider()) {
            locationTimedOut = false;
            handler.postDelayed(lastLocationRunnable, 10000L);
            Log.d(TAG, "Requesting a single location update");
            locationManager.requestSingleUpdate(criteria, locationListener, null);
        }
    }
}
