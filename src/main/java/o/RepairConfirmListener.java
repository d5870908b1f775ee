/*
 * Handles actions on the pairing-broken alert: a re-pair action restarts pairing with a reason
 * that names the alert, and reports itself as handled.
 */
package o;

import com.bt.tve.otg.yvpairing.YVActivity;

import app.RuntimeChecks;

public final class RepairConfirmListener extends AlertListener {
    RepairConfirmListener() {
    }

    @Override // app.AlertListener
    public final boolean onAction(ConnectivityProvider alert, ConnectivityProvider.ActionType action) {
        RuntimeChecks.checkParameterNotNull(alert, "");
        RuntimeChecks.checkParameterNotNull(action, "");
        if (action != ConnectivityProvider.ActionType.RE_PAIR) {
            // Any other action is reported as not handled here.
            return false;
        }
        YVActivity.startPairing("Re-pair action from " + alert.getTitle());
        return true;
    }

    @Override // app.AlertListener
    public final void onDismissed(ConnectivityProvider alert) {
        RuntimeChecks.checkParameterNotNull(alert, "");
    }
}
