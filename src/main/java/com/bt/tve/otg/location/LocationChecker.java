/*
 * Coordinates location-permission checks for many listeners through one shared instance.
 * checkLocation registers a listener and, unless a system prompt is pending or a request for that
 * listener is already in flight, asks LocationPermissions for permission through a per-listener
 * callback. A denial reaches every listener as an S018 or S019 error; a grant passes a
 * ManagerInitCallback to a BaseActivity's checkApiAvailability. notifyListeners sends a result
 * (null meaning success) to all listeners and drops the one-shot ones, and removing the last
 * listener destroys the location manager and clears the shared instance.
 */
package com.bt.tve.otg.location;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;

import android.content.Context;

import o.ConnectivityProvider;
import o.LocationPermissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LocationChecker {
    /**
     * Set when a one-shot listener is denied and cleared on any grant; together with isOneShot it
     * forms the second argument of LocationPermissions.request.
     */
    public static boolean rationaleShown = false;
    public static LocationChecker instance;
    /**
     * Add, remove and notify hold this set's own lock; the size checks done outside the lock only
     * decide early returns and logging.
     */
    final Set<LocationCheckListener> listeners = new HashSet();
    /**
     * Destroyed and set to null when the last listener is removed.
     */
    app.LocationManagerBase locationManager;
    /**
     * The callback made for each listener's permission request, kept so removeListener can cancel
     * it; a new request from the same listener replaces the entry.
     */
    private final Map<LocationCheckListener, LocationPermissions.Callback> pendingCallbacks = new HashMap();
    /**
     * Listeners with a permission request in flight. A listener stays here until its callback
     * reports denial or grant or it is removed, which blocks a second request for it.
     */
    final Set<LocationCheckListener> pendingRequests = new HashSet();
    public final String tag = "TVLocationManagerHelper";

    public static abstract class LocationCheckListener {
        /**
         * Set from checkLocation's singleUse; notifyListeners unregisters listeners with this flag
         * after delivering a result. It is separate from isOneShot, which only the permission code
         * consults.
         */
        boolean oneShot = false;

        public boolean isOneShot() {
            return false;
        }

        public abstract void onLocationCheckFailure(ConnectivityProvider connectivityProvider);

        public abstract void onLocationCheckSuccess();
    }

    /**
     * Set when the permission flow shows a prompt and cleared by handleActivityResult; while set,
     * new listeners are still registered but no request is started for them.
     */
    public boolean awaitingSystemPrompt = false;

    /** True once the listeners have heard that the location is allowed, until a check is asked for again. */
    public boolean resultDelivered = false;

    /** The checker that the downloads, the player and the cast controller share, made again once its last listener goes. */
    public static LocationChecker getInstance() {
        if (instance == null) {
            instance = new LocationChecker();
        }
        return instance;
    }

    /** A listener under the names the download controls use. */
    public abstract static class LocationCallback extends LocationCheckListener {
        public abstract void onLocationAllowed();

        public abstract void onLocationError(ConnectivityProvider error);

        @Override
        public final void onLocationCheckSuccess() {
            onLocationAllowed();
        }

        @Override
        public final void onLocationCheckFailure(ConnectivityProvider error) {
            onLocationError(error);
        }
    }

    /**
     * Clearing resultDelivered first means it turns true again only after a later success. A
     * listener that is already registered starts no new permission request; the current location
     * manager, if there is one, is asked for its last location instead.
     */
    public void checkLocation(LocationCheckListener listener, boolean singleUse) {
        this.resultDelivered = false;
        if (registerListener(listener)) {
            listener.oneShot = singleUse;
            if (this.awaitingSystemPrompt) {
                com.bt.tv.common.reporting.Log.v(this.tag, "Ignoring call to start location services when awaiting system prompt response");
            } else if (this.pendingRequests.add(listener)) {
                com.bt.tv.common.reporting.Log.d(this.tag, "startLocationServices for " + listener);
                startLocationServices(listener);
            } else {
                com.bt.tv.common.reporting.Log.d(this.tag, "Ignoring duplicate request for " + listener);
            }
        } else if (this.locationManager != null) {
            com.bt.tv.common.reporting.Log.d(this.tag, "Requesting last location to trigger callback");
            this.locationManager.requestLastLocation();
        } else {
            com.bt.tv.common.reporting.Log.d(this.tag, "No current location manager - awaiting callback");
        }
    }

    /**
     * Returns false for a listener already in the set, which lets checkLocation tell a repeat call
     * from a new one.
     */
    private boolean registerListener(LocationCheckListener listener) {
        synchronized (this.listeners) {
            if (this.listeners.add(listener)) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Added listener " + listener);
            } else {
                com.bt.tv.common.reporting.Log.v(this.tag, "Ignored request to add duplicate listener " + listener);
                return false;
            }
        }
        return true;
    }

    /**
     * Cancels the listener's pending permission callback before dropping it. Once the set is empty
     * the manager is destroyed and the static instance cleared, so the next getInstance builds a
     * fresh checker.
     */
    public void removeListener(LocationCheckListener listener) {
        synchronized (this.listeners) {
            if (this.listeners.remove(listener)) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Removed listener " + listener);
                LocationPermissions.cancel(this.pendingCallbacks.get(listener));
                this.pendingCallbacks.remove(listener);
                this.pendingRequests.remove(listener);
                if (this.listeners.size() == 0) {
                    if (this.locationManager != null) {
                        com.bt.tv.common.reporting.Log.d(this.tag, "Destroying location manager as no more listeners");
                        this.locationManager.destroy();
                        this.locationManager = null;
                    }
                    instance = null;
                }
            } else {
                com.bt.tv.common.reporting.Log.v(this.tag, "Ignored request to remove unregistered listener " + listener);
            }
        }
    }

    /**
     * Builds a new callback for this listener and stores it for cancellation before starting the
     * request; whatever the callback reports goes to every registered listener, not only this one.
     */
    private void startLocationServices(final LocationCheckListener listener) {
        LocationPermissions.Callback callback = new LocationPermissions.Callback() {
            @Override
            public final void onDenied(boolean permanentlyDenied) {
                // Only a one-shot listener marks the rationale as shown, so that listener's next
                // request passes true to LocationPermissions.request.
                if (listener.isOneShot()) {
                    LocationChecker.rationaleShown = true;
                }
                com.bt.tv.common.reporting.Log.e(tag, "Location permission denied");
                // Permanent denial maps to S019 and ordinary denial to S018.
                if (permanentlyDenied) {
                    notifyListeners(ConnectivityProvider.create("S019", "Location permission permanently denied", null, null));
                } else {
                    notifyListeners(ConnectivityProvider.create("S018", "Location permission denied", null, null));
                }
                // Frees the listener so a later checkLocation can start a new request for it.
                pendingRequests.remove(listener);
            }

            @Override
            public final void onGranted() {
                try {
                    LocationChecker.rationaleShown = false;
                    BaseActivity activity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 602960815);
                    // A null activity skips the manager setup, but the pending request is still
                    // cleared below.
                    if (activity != null) {
                        LocationChecker helper = LocationChecker.this;
                        activity.checkApiAvailability(new ManagerInitCallback(helper));
                    } else {
                        com.bt.tv.common.reporting.Log.e(tag, "Ignoring location success response for null activity");
                    }
                    pendingRequests.remove(listener);
                } catch (Throwable error) {
                    // Any exception from the lookup, checked ones included, propagates to the
                    // caller as it was thrown.
                    throw rethrow(error);
                }
            }

            @Override
            public final void onPromptShown() {
                // Stops checkLocation from starting new permission requests until
                // handleActivityResult clears the flag.
                awaitingSystemPrompt = true;
            }

            // Rethrows checked exceptions from the reflective lookup without wrapping them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        this.pendingCallbacks.put(listener, callback);
        LocationPermissions.request(callback, listener.isOneShot() && rationaleShown);
    }

    /**
     * Result code -1 (RESULT_OK) restarts the permission flow, 0 (RESULT_CANCELED) sends S006 to
     * all listeners, and any other code only clears awaitingSystemPrompt.
     */
    public void handleActivityResult(int resultCode) {
        this.awaitingSystemPrompt = false;
        if (resultCode != -1) {
            if (resultCode == 0) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Location services rejected");
                notifyListeners(ConnectivityProvider.create("S006", "User rejected location services enable", null, null));
            }
        } else {
            com.bt.tv.common.reporting.Log.v(this.tag, "Location services now enabled");
            if (this.listeners.size() > 0) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Location dialog is ready, lets start again.");
                Iterator<LocationCheckListener> iterator = this.listeners.iterator();
                if (iterator.hasNext()) {
                    // Only the first listener in the set's iteration order is restarted; its
                    // outcome is still broadcast to all of them through notifyListeners.
                    startLocationServices(iterator.next());
                }
            }
        }
    }

    public void notifyListeners(ConnectivityProvider connectivityProvider) {
        if (this.listeners.size() == 0) {
            com.bt.tv.common.reporting.Log.d(this.tag, "No listeners to notify of " + connectivityProvider);
            return;
        }
        synchronized (this.listeners) {
            com.bt.tv.common.reporting.Log.d(this.tag, "Notifying " + this.listeners.size() + " listeners of " + (connectivityProvider == null ? "success" : connectivityProvider));
            Set<LocationCheckListener> listenersToUnregister = new HashSet();
            // A failure sets this to false even if an earlier success had set it.
            this.resultDelivered = connectivityProvider == null;
            for (LocationCheckListener listener : this.listeners) {
                if (connectivityProvider == null) {
                    com.bt.tv.common.reporting.Log.d(this.tag, "Notifying " + listener);
                    listener.onLocationCheckSuccess();
                } else {
                    listener.onLocationCheckFailure(connectivityProvider);
                }
                // One-shot listeners are collected and removed after the loop, because removing
                // them from the set being iterated would throw ConcurrentModificationException.
                if (listener.oneShot) {
                    listenersToUnregister.add(listener);
                }
            }
            for (LocationCheckListener listener : listenersToUnregister) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Automatically unregistering one-shot listener: " + listener);
                // removeListener takes the same lock again, which Java's reentrant monitors allow;
                // removing the last listener here can destroy the manager and clear the shared
                // instance.
                removeListener(listener);
            }
        }
    }
}
