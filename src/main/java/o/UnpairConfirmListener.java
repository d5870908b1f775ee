/*
 * Handles actions on the possibly-broken-pairing alert. The unpair action logs, opens
 * SettingsFragment's unpair dialog and reports itself as handled, while any other action returns
 * false.
 */
package o;

import app.RuntimeChecks;

public final class UnpairConfirmListener extends AlertListener {
    private SettingsFragment settings;

    UnpairConfirmListener(SettingsFragment fragment) {
        this.settings = fragment;
    }

    @Override // app.AlertListener
    public final boolean onAction(ConnectivityProvider alert, ConnectivityProvider.ActionType action) {
        RuntimeChecks.checkParameterNotNull(alert, "");
        RuntimeChecks.checkParameterNotNull(action, "");
        if (action != ConnectivityProvider.ActionType.UNPAIR) {
            return false;
        }
        com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "Set Top Box Un-Pairing");
        SettingsFragment.unpair(this.settings);
        return true;
    }
}
