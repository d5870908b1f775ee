/*
 * Decides what tapping the set-top-box row does from the current pairing status. A paired box gets
 * the unpair confirmation dialog, and a broken pairing shows error Y144, whose re-pair action
 * RepairConfirmListener handles. When not paired, the pairing activity starts. A possibly broken
 * pairing shows error Y202, whose unpair action goes through UnpairConfirmListener to the same
 * dialog.
 */
package o;

import kotlin.Unit;
import com.bt.tve.otg.yvpairing.YVActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PairingStatusHandler extends Lambda implements Function1 {
    private SettingsFragment settings;

    PairingStatusHandler(SettingsFragment fragment) {
        super(1);
        this.settings = fragment;
    }

    @Override // app.OneArgFunction
    public final Object invoke(Object obj) {
        PairingStatus status = (PairingStatus) obj;
        PairingStatus.State state = PairingStatus.State.allStates().get(status.statusInt);
        switch (state) {
            case PAIRED:
                com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "Set Top Box Un-Pairing");
                // Goes through the static bridge because showUnpairDialog is private to
                // SettingsFragment.
                SettingsFragment.unpair(this.settings);
                break;
            case BROKEN:
                com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "Set Top Box Pairing is broken");
                ErrorHandler.showError(ConnectivityProvider.create("Y144", "Pairing Broken", "", null), new RepairConfirmListener(), false);
                break;
            case NOT_PAIRED:
                com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "Set Top Box Pairing : -- Loading New Fragment");
                YVActivity.startPairing("Settings");
                break;
            case POSSIBLY_BROKEN:
                ErrorHandler.showError(ConnectivityProvider.create("Y202", "Pairing Possibly Broken", "", null), new UnpairConfirmListener(this.settings), false);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
