/*
 * Watches pairing status updates, keeps the latest state on the given EpgRefresher, and reloads
 * the EPG only when the state actually differs from the recorded one.
 */
package app;

import androidx.lifecycle.Observer;

import o.PairingStatus;

public final class PairingStatusObserver implements Observer {
    private EpgRefresher holder;

    public PairingStatusObserver(EpgRefresher refresher) {
        this.holder = refresher;
    }

    @Override
    public final void onChanged(Object obj) {
        EpgRefresher refresher = this.holder;
        PairingStatus update = (PairingStatus) obj;
        PairingStatus.State currentStatus = refresher.pairingStatus;
        // The first update only records the status and does not reload. statusInt indexes
        // allStates(), so a value out of range throws.
        if (currentStatus == null) {
            refresher.pairingStatus = (PairingStatus.State) PairingStatus.State.allStates().get(update.statusInt);
        } else if (currentStatus != PairingStatus.State.allStates().get(update.statusInt)) {
            com.bt.tv.common.reporting.Log.d(EpgRefresher.TAG, "Youview pairing status changed -  reloading EPG");
            // The new state is stored before reloading, so a later update with the same status
            // does nothing.
            refresher.pairingStatus = (PairingStatus.State) PairingStatus.State.allStates().get(update.statusInt);
            refresher.reloadEpg();
        }
    }
}
