/*
 * Pairs a connection manager with an NFC manager, and both are built from the application context.
 * The NFC manager is null on devices without NFC, so callers must check it before use.
 * stopListening unregisters the connection manager's receiver, if one is set, and clears it.
 */
package o;

import android.content.Context;

import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;

public final class KeyDeviceManager {
    public final ConnectionManager connectionManager;
    public final NfcManager nfcManager;

    public KeyDeviceManager(Context context) {
        // Both managers get the application context, so neither holds on to the context that was
        // passed in.
        this(new ConnectionManager(context.getApplicationContext()), createNfcManager(context.getApplicationContext()));
    }

    private KeyDeviceManager(ConnectionManager style, NfcManager nfcManager) {
        this.connectionManager = style;
        this.nfcManager = nfcManager;
    }

    // Returns null when NFC is not available on the device.
    private static NfcManager createNfcManager(Context context) {
        try {
            return new NfcManager(context);
        } catch (NfcNotAvailable e) {
            return null;
        }
    }

    public final void stopListening() {
        ConnectionManager style = this.connectionManager;
        // Locking on the connection manager makes the check, unregister and clear one step for any
        // other code that also locks on it.
        synchronized (style) {
            ConnectionManager.Receiver receiver = style.receiver;
            if (receiver != null) {
                Receivers.unregister(style.context, receiver);
                // Clearing the receiver makes a second call do nothing.
                style.receiver = null;
            }
        }
    }
}
