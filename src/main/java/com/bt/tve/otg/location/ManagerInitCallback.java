/*
 * Handles the result of a Google API availability check: available and unsupported both rebuild
 * the location manager held on the given LocationChecker, while unavailable only logs an error. A
 * rebuild drops the current manager, stops if no listeners remain, and then creates either an
 * Amazon or a default implementation.
 */
package com.bt.tve.otg.location;

import android.os.Build;

import com.bt.tv.common.reporting.Log;

import app.AmazonLocationManager;
import app.DefaultLocationManager;

final class ManagerInitCallback implements ApiAvailability.Callback {
    private LocationChecker manager;

    ManagerInitCallback(LocationChecker manager) {
        this.manager = manager;
    }

    @Override
    public final void onAvailable() {
        Log.d(this.manager.tag, "GoogleApiClient is available");
        initLocationManager();
    }

    @Override
    public final void onUnavailable() {
        Log.e(this.manager.tag, "GoogleApiClient is unavailable");
    }

    @Override
    public final void onUnsupported() {
        Log.d(this.manager.tag, "GoogleApiClient is unsupported");
        initLocationManager();
    }

    private void initLocationManager() {
        // A manager is kept while a system prompt is pending, so the null check below then skips
        // recreating it and the same instance survives.
        if (this.manager.locationManager != null && !this.manager.awaitingSystemPrompt) {
            this.manager.locationManager.destroy();
            this.manager.locationManager = null;
        }
        if (this.manager.listeners.size() == 0) {
            Log.w(this.manager.tag, "No listeners/removed, ignore the request.");
            return;
        }
        if (this.manager.locationManager == null) {
            Log.d(this.manager.tag, "Instantiating mLocationManager");
            LocationChecker helper = this.manager;
            // The new manager receives the static singleton, created here if absent, which need
            // not be this callback's checker.
            if (LocationChecker.instance == null) {
                LocationChecker.instance = new LocationChecker();
            }
            LocationChecker instance = LocationChecker.instance;
            if ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)) {
                helper.locationManager = new AmazonLocationManager(instance);
            } else {
                helper.locationManager = new DefaultLocationManager(instance);
            }
        }
    }
}
