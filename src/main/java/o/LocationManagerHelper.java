package o;

import com.bt.tve.otg.BaseActivity;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Tracks listeners waiting on location permission and location services, and owns the location
 * manager they share.
 */
public final class LocationManagerHelper {
    public static boolean rationaleShown = false;
    public static LocationManagerHelper instance;
    /**
     * Guarded by its own monitor in register, remove and notify; a listener is held at most once.
     */
    final Set<LocationListener> listeners = new HashSet();
    BaseLocationManager locationManager;
    private final Map<LocationListener, LocationPermissions.Callback> pendingCallbacks = new HashMap();
    /**
     * Listeners with a permission request in flight. A listener stays here until its callback
     * reports denial or grant, which blocks a second request for it.
     */
    final Set<LocationListener> pendingRequests = new HashSet();
    public final String tag = "TVLocationManagerHelper";

    public static abstract class LocationListener {
        boolean oneShot = false;

        /**
         * Returns false whatever the oneShot field holds, so checks on isOneShot() only differ for
         * overriding subclasses.
         */
        public boolean isOneShot() {
            return false;
        }

        public abstract void onError(ConnectivityProvider connectivityProvider);

        public abstract void onSuccess();
    }

    public boolean awaitingSystemPrompt = false;

    /**
     * A new listener starts a permission request unless a system prompt is open. An already
     * registered listener instead asks the existing manager for its last location so its callback
     * fires again. With no manager it just waits.
     */
    public void addListener(LocationListener listener, boolean singleUse) {
        if (registerListener(listener)) {
            // Set before any request starts so notifyListeners knows whether to drop it after the
            // first result.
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

    private boolean registerListener(LocationListener listener) {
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
     * Removing the last listener destroys the manager and clears the static instance, so the next
     * start builds both again. Unknown listeners are ignored.
     */
    public void removeListener(LocationListener listener) {
        synchronized (this.listeners) {
            if (this.listeners.remove(listener)) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Removed listener " + listener);
                // Cancels any permission request still open for this listener before its callback
                // is forgotten.
                LocationPermissions.cancel(this.pendingCallbacks.get(listener));
                this.pendingCallbacks.remove(listener);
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

    private void startLocationServices(final LocationListener listener) {
        LocationPermissions.Callback callback = new LocationPermissions.Callback() {
            @Override
            public final void onDenied(boolean permanentlyDenied) {
                if (listener.isOneShot()) {
                    LocationManagerHelper.rationaleShown = true;
                }
                com.bt.tv.common.reporting.Log.e(tag, "Location permission denied");
                // Permanent denial reports S019, otherwise S018. Either way every registered
                // listener gets the error, not only this one.
                if (permanentlyDenied) {
                    notifyListeners(ConnectivityProvider.create("S019", "Location permission permanently denied", null, null));
                } else {
                    notifyListeners(ConnectivityProvider.create("S018", "Location permission denied", null, null));
                }
                pendingRequests.remove(listener);
            }

            @Override
            public final void onGranted() {
                try {
                    LocationManagerHelper.rationaleShown = false;
                    BaseActivity activity = (BaseActivity) ActivityLookup.resolve(new Object[]{ActivityLookup.current()},
                            -1991544025, 1991544027,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 602960815);
                    if (activity != null) {
                        LocationManagerHelper helper = LocationManagerHelper.this;
                        activity.checkApiAvailability(new ManagerInitCallback(helper));
                    } else {
                        com.bt.tv.common.reporting.Log.e(tag, "Ignoring location success response for null activity");
                    }
                    // Cleared on grant as on denial, so a later request for the same listener is
                    // not taken as a duplicate.
                    pendingRequests.remove(listener);
                } catch (Throwable error) {
                    throw rethrow(error);
                }
            }

            @Override
            public final void onPromptShown() {
                // While this is true addListener starts no new requests; onLocationServicesResult
                // clears it.
                awaitingSystemPrompt = true;
            }

            // Rethrows checked exceptions from the reflective lookup without wrapping them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        this.pendingCallbacks.put(listener, callback);
        // The second argument is true only for a one-shot listener after an earlier denial set
        // rationaleShown.
        LocationPermissions.request(callback, listener.isOneShot() && rationaleShown);
    }

    /**
     * Codes match Activity.RESULT_OK (-1) and RESULT_CANCELED (0). Any other code only clears the
     * prompt flag.
     */
    public void onLocationServicesResult(int resultCode) {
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
                // Only the first listener in HashSet order restarts the request, and that order is
                // unspecified.
                Iterator<LocationListener> iterator = this.listeners.iterator();
                if (iterator.hasNext()) {
                    startLocationServices(iterator.next());
                }
            }
        }
    }

    /**
     * A null provider means success and calls onSuccess; any other value goes to onError.
     */
    void notifyListeners(ConnectivityProvider connectivityProvider) {
        if (this.listeners.size() == 0) {
            com.bt.tv.common.reporting.Log.d(this.tag, "No listeners to notify of " + connectivityProvider);
            return;
        }
        synchronized (this.listeners) {
            com.bt.tv.common.reporting.Log.d(this.tag, "Notifying " + this.listeners.size() + " listeners of " + (connectivityProvider == null ? "success" : connectivityProvider));
            // One-shot listeners are removed after the loop, because removing while iterating the
            // same set would throw ConcurrentModificationException. removeListener re-enters this
            // monitor, which Java allows.
            Set<LocationListener> listenersToUnregister = new HashSet();
            for (LocationListener listener : this.listeners) {
                if (connectivityProvider == null) {
                    com.bt.tv.common.reporting.Log.d(this.tag, "Notifying " + listener);
                    listener.onSuccess();
                } else {
                    listener.onError(connectivityProvider);
                }
                if (listener.oneShot) {
                    listenersToUnregister.add(listener);
                }
            }
            for (LocationListener listener2 : listenersToUnregister) {
                com.bt.tv.common.reporting.Log.d(this.tag, "Automatically unregistering one-shot listener: " + listener2);
                removeListener(listener2);
            }
        }
    }
}
