/*
 * Runs when the TV region row receives a pairing status. For a paired, broken or possibly broken
 * pairing it only shows a toast saying the paired box controls the region, and when not paired it
 * opens RegionSelectionFragment. A single stateless instance is shared.
 */
package o;

import kotlin.Unit;
import app.Navigator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PairingAlertHandler extends Lambda implements Function1 {
    public static final PairingAlertHandler INSTANCE = new PairingAlertHandler();

    PairingAlertHandler() {
        super(1);
    }

    @Override // app.OneArgFunction
    public final Object invoke(Object obj) {
        PairingStatus status = (PairingStatus) obj;
        PairingStatus.State state = PairingStatus.State.allStates().get(status.statusInt);
        switch (state) {
            case PAIRED:
            case BROKEN:
            case POSSIBLY_BROKEN:
                ErrorHandler.showToast("Your TV region is controlled by the paired TV Box");
                break;
            case NOT_PAIRED:
                Navigator.show((NavigableFragment) new RegionSelectionFragment(), true, RegionSelectionFragment.class.getName());
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
