package o;

import app.RuntimeChecks;

/**
 * Alert listener that starts pairing again on RE_PAIR, using the alert title in the reason.
 */
public final class RepairConfirmListener extends AlertListener {
    RepairConfirmListener() {
    }

    @Override // app.AlertListener
    public final boolean onAction(AppAlert alert, AppAlert.Action action) {
        RuntimeChecks.checkParameterNotNull(alert, "");
        RuntimeChecks.checkParameterNotNull(action, "");
        if (action != AppAlert.Action.RE_PAIR) {
            return false;
        }
        PairingLauncher.launch("Re-pair action from " + alert.getTitle());
        return true;
    }

    @Override // app.AlertListener
    public final void onDismissed(AppAlert alert) {
        RuntimeChecks.checkParameterNotNull(alert, "");
    }
}
