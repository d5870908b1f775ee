package com.bt.tve.otg.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import o.ConnectivityProvider;
import o.LocationPermissionDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ContextProvider;

/**
 * Checks, before a download or a stream, that the device is where the service may be used: its
 * coarse location goes to the backend through the native core. A one-shot listener hears one
 * result; any other hears each result until it is removed.
 */
public final class LocationChecker {
    private static final String TAG = "LocationChecker";
    private static final LocationChecker INSTANCE = new LocationChecker();

    /** Each listener with whether it hears only one result */
    private final Map<LocationCheckListener, Boolean> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told whether the location allows the service. */
    public interface LocationCheckListener {
        void onLocationCheckSuccess();

        void onLocationCheckFailure(ConnectivityProvider errorResponse);
    }

    /** The same listener under the names the download controls use. */
    public abstract static class LocationCallback implements LocationCheckListener {
        public abstract void onLocationAllowed();

        public abstract void onLocationError(ConnectivityProvider error);

        @Override
        public final void onLocationCheckSuccess() {
            onLocationAllowed();
        }

        @Override
        public final void onLocationCheckFailure(ConnectivityProvider errorResponse) {
            onLocationError(errorResponse);
        }
    }

    /** The user's answer to the coarse location prompt, one for all the waiting checks */
    private final LocationPermissionDispatcher.PermissionListener permissionListener = new LocationPermissionDispatcher.PermissionListener() {
        @Override
        public void onGranted() {
            handleActivityResult(Activity.RESULT_OK);
        }

        @Override
        public void onRequest() {
        }

        @Override
        public void onResult(boolean permanentlyDenied) {
            notifyListeners(permanentlyDenied ? ConnectivityProvider.create("S019", "Location permission permanently denied")
                    : ConnectivityProvider.create("S018", "Location permission denied"));
        }
    };

    private LocationChecker() {
    }

    public static LocationChecker getInstance() {
        return INSTANCE;
    }

    /** Runs a check on the main thread; its result reaches every listener. */
    public void checkLocation(LocationCheckListener listener, boolean oneShot) {
        listeners.put(listener, oneShot);
        Context context = ContextProvider.get();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The user is asked for it; the waiting checks go on once it is granted
            LocationPermissionDispatcher.requestPermission(permissionListener, false);
            return;
        }
        Location location = lastLocation((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        if (location == null) {
            notifyListeners(ConnectivityProvider.create("S007", "No location available"));
            return;
        }
        if (location.isFromMockProvider()) {
            notifyListeners(ConnectivityProvider.create("S009", "Location security error", "Mock location", null));
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            StringBuilder details = new StringBuilder();
            int result = Jni.bttv_check_location(location.getLatitude(), location.getLongitude(), details);
            ConnectivityProvider error = result == 0 ? null : rejection(details);
            mainHandler.post(() -> notifyListeners(error));
        });
    }

    public void removeListener(LocationCheckListener listener) {
        listeners.remove(listener);
    }

    /**
     * The user's answer to turning location services on: a refusal fails the waiting checks, an
     * acceptance runs them again.
     */
    public void handleActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            for (Map.Entry<LocationCheckListener, Boolean> entry : new LinkedHashMap<>(listeners).entrySet()) {
                checkLocation(entry.getKey(), entry.getValue());
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            notifyListeners(ConnectivityProvider.create("S006", "User rejected location services enable"));
        }
    }

    /** The latest fix of any provider, or null without one. */
    private static Location lastLocation(LocationManager manager) {
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        return best;
    }

    /** The backend's answer to a refused location, or a general refusal if it can't be read. */
    private static ConnectivityProvider rejection(StringBuilder details) {
        ConnectivityProvider error = null;
        try {
            error = new Gson().fromJson(details.toString(), ConnectivityProvider.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "Can't read the location refusal " + details, e);
        }
        return error != null ? error : ConnectivityProvider.create("L001", "Location not allowed", details.toString(), null);
    }

    /** A null error means the location is allowed. */
    private void notifyListeners(ConnectivityProvider error) {
        Log.d(TAG, "Location check result: " + (error == null ? "allowed" : error.getErrorCode()));
        for (Map.Entry<LocationCheckListener, Boolean> entry : new LinkedHashMap<>(listeners).entrySet()) {
            if (entry.getValue()) {
                listeners.remove(entry.getKey());
            }
            if (error == null) {
                entry.getKey().onLocationCheckSuccess();
            } else {
                entry.getKey().onLocationCheckFailure(error);
            }
        }
    }
}
