package app;

import androidx.lifecycle.Observer;

public final class PairingStatusObserver implements Observer {
    private EpgRefresher holder;

    public PairingStatusObserver(EpgRefresher refresher) {
        this.holder = refresher;
    }

    @Override
    public final void onChanged(Object obj) {
        EpgRefresher refresher = this.holder;
        PairingStatusUpdate update = (PairingStatusUpdate) obj;
        PairingStatusUpdate.Status currentStatus = refresher.pairingStatus;
        // The first update only records the status and does not reload. If the lookup has no entry
        // for the int, the status stays null, and the next update is again treated as the first.
        if (currentStatus == null) {
            refresher.pairingStatus = (PairingStatusUpdate.Status) PairingStatusUpdate.Status.lookup().get(update.statusInt);
        } else if (currentStatus != PairingStatusUpdate.Status.lookup().get(update.statusInt)) {
            com.bt.tv.common.reporting.Log.d(EpgRefresher.TAG, "Youview pairing status changed -  reloading EPG");
            refresher.pairingStatus = (PairingStatusUpdate.Status) PairingStatusUpdate.Status.lookup().get(update.statusInt);
            refresher.reloadEpg();
        }
    }
}
