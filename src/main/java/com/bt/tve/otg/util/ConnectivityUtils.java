package com.bt.tve.otg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows the device's network: whether it is connected and over which transport. Each change is
 * handed to the native library and to the listeners.
 */
public final class ConnectivityUtils {
    private static final String TAG = ConnectivityUtils.class.getSimpleName();
    private static final ConnectivityUtils instance = new ConnectivityUtils();

    private final Set<NetworkStateListener> listeners = new CopyOnWriteArraySet<>();
    private ConnectivityManager manager;
    private boolean connected;
    private boolean wifi;
    private boolean mobile;

    /** Told of each change of the network's state. */
    public interface NetworkStateListener {
        void onNetworkStatusChange(String statusDescription);
    }

    private ConnectivityUtils() {
    }

    public static ConnectivityUtils getInstance() {
        return instance;
    }

    /** Reads the network's state now, and follows its changes from then on. */
    public static void init(Context context) {
        instance.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        refresh();
        instance.manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                refresh();
                instance.onChange();
            }

            @Override
            public void onLost(Network network) {
                apply(null);
                instance.onChange();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                refresh();
                instance.onChange();
            }
        });
    }

    /** Reads the state of the active network again and passes it to the native library. */
    public static void refresh() {
        ConnectivityManager manager = instance.manager;
        apply(manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork()));
    }

    /** Takes the given capabilities as the network's state and passes it to the native library. */
    private static void apply(NetworkCapabilities caps) {
        instance.connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        instance.wifi = instance.connected && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        instance.mobile = instance.connected && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        Jni.bt_set_network_state(instance.connected);
        Jni.bt_set_network_type(instance.wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE);
    }

    private void onChange() {
        String description = connected ? (wifi ? "connected:wifi" : mobile ? "connected:mobile" : "connected") : "disconnected";
        Log.d(TAG, "Network now " + description);
        for (NetworkStateListener listener : listeners) {
            listener.onNetworkStatusChange(description);
        }
    }

    public static boolean isConnected() {
        return instance.connected;
    }

    public static boolean isOnWifi() {
        return instance.wifi;
    }

    public boolean isOnMobileData() {
        return mobile;
    }

    public boolean getNetworkState() {
        return connected;
    }

    /** The state that the native library and the listeners were last told of */
    public ConnectivityState getState() {
        return connected ? new ConnectivityState() : new OfflineState();
    }

    /**
     * The entry point that callers reach with a key pair: key -1991544025 answers the state of the
     * instance in args[0]. The other keys name members through tables that are blank here; they
     * reach nothing.
     */
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        switch (key) {
            case -1991544025:
                return ((ConnectivityUtils) args[0]).getState();
            default:
                return null;
        }
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }
}
