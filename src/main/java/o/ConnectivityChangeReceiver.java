/*
 * Listens for the legacy CONNECTIVITY_CHANGE broadcast for StateFuture. On each broadcast it logs
 * the current connection, starts the blocked-network retry if one is needed, then posts a
 * StateManager task that carries the intent to the owner's handler.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityChangeReceiver extends BroadcastReceiver {
    final StateFuture stateFuture;

    ConnectivityChangeReceiver(StateFuture stateFuture) {
        this.stateFuture = stateFuture;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventTracker.track("NetworkUpdate", "AvailablePreCheck: " + this.stateFuture.isConnected());
        this.stateFuture.checkBlockedAndScheduleRetry();
        this.stateFuture.handler.post(new StateManager(this, intent));
    }
}
