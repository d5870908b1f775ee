/*
 * Tracks whether the device has a usable network and what kind it is, and reports changes to one
 * static ConnectionListener and a set of StateSubscribers. While the app is in the foreground it
 * listens through a default-network callback on API 24+, or a CONNECTIVITY_CHANGE receiver below
 * that. It drops that listener when AppLifecycleMonitor reports the background. Connection checks
 * and callbacks all write one cached Boolean. When the active network reports BLOCKED, a
 * handler-driven poll repeats the check until the block clears and then reports the connection.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bt.tv.common.reporting.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class StateFuture implements AppLifecycleMonitor.Listener {
    static final String TAG = "NetworkManager";
    /**
     * One listener shared process-wide; every notification site checks it for null, so leaving it
     * unset simply skips those calls.
     */
    public static ConnectionListener connectionListener;
    public static StateFuture instance;
    private final ConnectivityManager connectivityManager;
    /**
     * Last known connection state; it stays null until first set, and isConnected reads null as
     * false.
     */
    private Boolean cachedConnected;
    /**
     * At most one of the receiver and the callback is set at a time, and unregisterNetwork clears
     * whichever one it releases.
     */
    private BroadcastReceiver legacyReceiver;
    private NetworkCallbackImpl networkCallback = null;
    /**
     * Count of blocked-network checks; it is reset to 0 on give-up, on completion and in
     * onForeground.
     */
    int attempts;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * StateFuture, so that thread must have a looper.
     */
    final Handler handler = new Handler();
    /**
     * True while retryRunnable is driving the poll; it stops checkBlockedAndScheduleRetry from
     * posting a second copy.
     */
    boolean pending;
    // Polls every 500 ms while the active network reports BLOCKED, giving up after 40 attempts.
    final Runnable retryRunnable = new Runnable() {

        @Override
        public final void run() {
            // In the background the poll stops without rescheduling; onForeground refreshes the
            // state instead.
            if (AppLifecycleMonitor.isInBackground()) {
                Log.d(StateFuture.TAG, "Nothing to do - app will refresh on resume");
                StateFuture.this.pending = false;
                return;
            }
            // Set before the check below so that the check does not post a duplicate; this
            // runnable reschedules itself instead.
            StateFuture.this.pending = true;
            // The 41st run gives up: 40 checks spaced 500 ms apart is about 20 seconds of waiting.
            if (StateFuture.this.attempts == 40) {
                EventTracker.track("NetworkStatusBlocked", "Attempts:" + StateFuture.this.attempts);
                StateFuture.this.pending = false;
                StateFuture.this.attempts = 0;
                return;
            }
            StateFuture.this.attempts++;
            // The network is still BLOCKED, and because pending is set, only this line queues the
            // next run.
            if (StateFuture.this.checkBlockedAndScheduleRetry()) {
                StateFuture.this.handler.postDelayed(StateFuture.this.retryRunnable, 500);
                return;
            }
            StateFuture.this.pending = false;
            // Also clears any run queued earlier by a checkBlockedAndScheduleRetry call made while
            // pending was false.
            StateFuture.this.handler.removeCallbacks(StateFuture.this.retryRunnable);
            // Only a connected result is reported; if the block clears with no connection, nothing
            // is sent, but attempts still resets.
            if (StateFuture.this.isConnected()) {
                EventTracker.track("NetworkStatusUnblocked", "Attempts:" + StateFuture.this.attempts);
                StateFuture.this.setCachedConnected(true);
                if (StateFuture.connectionListener != null) {
                    StateFuture.connectionListener.onConnectionChanged(true, StateFuture.this.getNetworkType());
                }
                StateFuture.this.notifySubscribers(StateFuture.this.getNetworkStateName());
            }
            StateFuture.this.attempts = 0;
        }
    };
    /**
     * The wrapper synchronizes add and remove, but iteration must hold the set's own lock, as
     * notifySubscribers does.
     */
    public final Set<StateSubscriber> subscribers = Collections.synchronizedSet(new HashSet<>());
    public final TelephonyManager telephonyManager;

    /** Hears a packshot's removal from a list through its menu. */
    public interface ItemListener {
        /** The removal finished: with an error the packshot goes back at its index once the error is acted on */
        void removePackshot(int index, Packshot packshot, ConnectivityProvider error);

        /** The user asked for the packshot to be removed */
        void discardPackshot(Packshot packshot);
    }

    /** Hears that the last item of a list was removed. */
    public interface Callback {
        void onItemRemoved(int position);
    }

    /**
     * Receives the connected flag and the getNetworkType code, for example (true, 0) on Wi-Fi.
     */
    public interface ConnectionListener {
        void onConnectionChanged(boolean connected, int networkType);
    }

    public interface StateSubscriber {
        /**
         * The names this class produces are CONNECTED_MOBILE, CONNECTED_WIFI, CONNECTED and
         * DISCONNECTED.
         */
        void onStateChanged(String stateName);
    }

    /**
     * Default-network callback used on API 24+; each state change updates the cached flag before
     * it notifies anyone, then logs an event.
     */
    static final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        private final StateFuture stateFuture;

        public NetworkCallbackImpl(StateFuture stateFuture) {
            this.stateFuture = stateFuture;
        }

        @Override
        public final void onAvailable(Network network) {
            super.onAvailable(network);
            this.stateFuture.setCachedConnected(true);
            if (StateFuture.connectionListener != null) {
                StateFuture.connectionListener.onConnectionChanged(true, this.stateFuture.getNetworkType());
            }
            this.stateFuture.notifySubscribers(this.stateFuture.getNetworkStateName());
            EventTracker.track("NetworkUpdate", "Connected");
        }

        @Override
        public final void onBlockedStatusChanged(Network network, boolean blocked) {
            super.onBlockedStatusChanged(network, blocked);
            // Only the change to unblocked notifies; becoming blocked is just logged.
            if (!blocked) {
                this.stateFuture.setCachedConnected(true);
                if (StateFuture.connectionListener != null) {
                    StateFuture.connectionListener.onConnectionChanged(true, this.stateFuture.getNetworkType());
                }
                this.stateFuture.notifySubscribers(this.stateFuture.getNetworkStateName());
                EventTracker.track("NetworkUpdate", "Network Unblocked");
                return;
            }
            EventTracker.track("NetworkUpdate", "Network Blocked");
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public final void onLosing(Network network, int i) {
            super.onLosing(network, i);
            EventTracker.track("NetworkUpdate", "Losing network in " + i + "ms");
        }

        @Override
        public final void onLost(Network network) {
            super.onLost(network);
            // Sends DISCONNECTED directly rather than through getNetworkStateName; the type passed
            // is that of whatever network is active now, which is -1 if none is.
            this.stateFuture.setCachedConnected(false);
            if (StateFuture.connectionListener != null) {
                StateFuture.connectionListener.onConnectionChanged(false, this.stateFuture.getNetworkType());
            }
            this.stateFuture.notifySubscribers("DISCONNECTED");
            EventTracker.track("NetworkUpdate", "Network Lost");
        }

        @Override
        public final void onUnavailable() {
            super.onUnavailable();
            this.stateFuture.setCachedConnected(false);
            if (StateFuture.connectionListener != null) {
                StateFuture.connectionListener.onConnectionChanged(false, this.stateFuture.getNetworkType());
            }
            this.stateFuture.notifySubscribers("DISCONNECTED");
            EventTracker.track("NetworkUpdate", "Network Unavailable");
        }
    }

    public StateFuture(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Registers for lifecycle callbacks, then runs onForeground straight away so listening
        // starts without waiting for the first resume.
        AppLifecycleMonitor.addListener(this);
        onForeground(context);
    }

    @Override
    public final void onBackground(Context context) {
        unregisterNetwork(context);
    }

    @Override
    public final void onForeground(Context context) {
        // registerNetwork first releases any existing registration, so repeated foreground events
        // do not stack callbacks.
        registerNetwork(context);
        // Re-reads the state, because nothing was listening while the app was in the background.
        boolean isConnected = isConnected();
        setCachedConnected(isConnected);
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectionChanged(isConnected, getNetworkType());
        }
        // Any poll abandoned in the background starts its count again.
        this.attempts = 0;
    }

    private void registerNetwork(Context context) {
        unregisterNetwork(context);
        if (Build.VERSION.SDK_INT >= 24) {
            NetworkCallbackImpl networkCallbackImpl = new NetworkCallbackImpl(this);
            this.networkCallback = networkCallbackImpl;
            this.connectivityManager.registerDefaultNetworkCallback(networkCallbackImpl);
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver(this);
            this.legacyReceiver = connectivityChangeReceiver;
            context.registerReceiver(connectivityChangeReceiver, intentFilter);
        }
    }

    private void unregisterNetwork(Context context) {
        // The API check mirrors registerNetwork; on older devices only the receiver can have been
        // set.
        if (this.networkCallback != null && Build.VERSION.SDK_INT >= 24) {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        } else if (this.legacyReceiver != null) {
            context.unregisterReceiver(this.legacyReceiver);
            this.legacyReceiver = null;
        }
    }

    public final boolean isConnected() {
        // On API 23+, connected means the active network has capability 12
        // (NET_CAPABILITY_INTERNET); below that, the legacy NetworkInfo.isConnected is used.
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = this.connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
                setCachedConnected(networkCapabilities != null && networkCapabilities.hasCapability(12));
            } else {
                // With no active network the cache is left unchanged, so the method returns the
                // previous value, or false if none was ever set.
                Log.e(TAG, "Unable to determine network state");
            }
        } else {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            setCachedConnected(activeNetworkInfo != null && activeNetworkInfo.isConnected());
        }
        Boolean bool = this.cachedConnected;
        return bool != null ? bool.booleanValue() : false;
    }

    // Returns 0 for Wi-Fi, 1 for cellular, 2 for Ethernet, 3 for Bluetooth, -1 otherwise.
    public final int getNetworkType() {
        ConnectivityManager manager = this.connectivityManager;
        // A missing ConnectivityManager service yields -1 instead of failing.
        if (manager == null) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // Transports are tested as Wi-Fi, Ethernet, Bluetooth, then cellular, so a
                    // network with several transports reports the first match.
                    if (networkCapabilities.hasTransport(1)) {
                        return 0;
                    }
                    if (networkCapabilities.hasTransport(3)) {
                        return 2;
                    }
                    if (networkCapabilities.hasTransport(2)) {
                        return 3;
                    }
                    if (networkCapabilities.hasTransport(0)) {
                        return 1;
                    }
                }
            }
        } else {
            // Legacy types map as TYPE_MOBILE 0, TYPE_WIFI 1, TYPE_BLUETOOTH 7 and TYPE_ETHERNET
            // 9; a network that is not connected falls through to -1.
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                int type = activeNetworkInfo.getType();
                if (type == 0) {
                    return 1;
                }
                if (type == 1) {
                    return 0;
                }
                if (type == 7) {
                    return 3;
                }
                if (type == 9) {
                    return 2;
                }
            }
        }
        return -1;
    }

    public static final class Companion {
        /** Whether a network other than WiFi can count as unmetered: a mobile one can from Android 11. */
        public static boolean supportsNonWifiUnmeteredNetwork() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }
    }

    /**
     * Only Wi-Fi, Ethernet and Bluetooth consult the system metered flag; cellular (1) and unknown
     * (-1) return false here.
     */
    public final boolean isMetered() {
        int networkType = getNetworkType();
        return (networkType == 0 || networkType == 2 || networkType == 3) && this.connectivityManager.isActiveNetworkMetered();
    }

    /**
     * Delivery is asynchronous: one NotifySubscriberTask per subscriber is posted to the main
     * looper, so that work runs on the main thread whichever thread calls this.
     */
    final synchronized void notifySubscribers(String stateName) {
        if (Log.enabled()) {
            Log.d(TAG, String.format(Locale.UK, "Notifying %d listeners of network state change to %s", Integer.valueOf(this.subscribers.size()), stateName));
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Iterating a synchronizedSet requires holding its lock; without it, a concurrent add or
        // remove could throw ConcurrentModificationException.
        synchronized (this.subscribers) {
            for (StateSubscriber stateSubscriber : this.subscribers) {
                mainHandler.post(new NotifySubscriberTask(this, stateSubscriber, stateName));
            }
        }
    }

    /**
     * Only writes the cache and notifies nobody; the callers send any notifications themselves.
     */
    public final void setCachedConnected(boolean connected) {
        Log.d(TAG, "Setting cached network state: ".concat(connected ? "Connected" : "Disconnected"));
        this.cachedConnected = Boolean.valueOf(connected);
    }

    public final boolean checkBlockedAndScheduleRetry() {
        NetworkInfo networkInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = this.connectivityManager.getActiveNetwork();
            networkInfo = activeNetwork != null ? this.connectivityManager.getNetworkInfo(activeNetwork) : null;
        } else {
            networkInfo = this.connectivityManager.getActiveNetworkInfo();
        }
        // Returns true only when the active network's detailed state is BLOCKED; missing info or
        // any other state returns false without scheduling anything.
        if (networkInfo == null || networkInfo.getDetailedState() != NetworkInfo.DetailedState.BLOCKED) {
            return false;
        }
        // Outside a running poll, cancels any queued run and queues a new one 500 ms out, so
        // repeated calls leave a single pending run.
        if (!this.pending) {
            this.handler.removeCallbacks(this.retryRunnable);
            this.handler.postDelayed(this.retryRunnable, 500);
        }
        return true;
    }

    public final String getNetworkStateName() {
        if (getNetworkType() == 1) {
            return "CONNECTED_MOBILE";
        }
        int networkType = getNetworkType();
        // Ethernet and Bluetooth also map to CONNECTED_WIFI, so CONNECTED appears only when
        // getNetworkType returns -1 and isConnected is true.
        return (networkType == 0 || networkType == 2 || networkType == 3) ? "CONNECTED_WIFI" : isConnected() ? "CONNECTED" : "DISCONNECTED";
    }
}
