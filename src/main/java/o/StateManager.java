package o;

import android.content.Intent;

/**
 * Handles a connectivity broadcast on StateFuture's handler (below API 24): reads the state that
 * stands now and reports it as the network callback does.
 */
final class StateManager implements Runnable {
    private final ConnectivityChangeReceiver receiver;
    private final Intent intent;

    StateManager(ConnectivityChangeReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        StateFuture stateFuture = this.receiver.stateFuture;
        // isConnected also caches the state it reads.
        boolean connected = stateFuture.isConnected();
        if (StateFuture.connectionListener != null) {
            StateFuture.connectionListener.onConnectionChanged(connected, stateFuture.getNetworkType());
        }
        stateFuture.notifySubscribers(connected ? stateFuture.getNetworkStateName() : "DISCONNECTED");
        EventTracker.sendDebug("NetworkUpdate", (connected ? "Connected" : "Disconnected") + " from " + this.intent.getAction());
    }
}
