/*
 * Renders a pairing status into the settings rows: the status label and icon follow the state, and
 * the region label shows the status's region.
 */
package o;

import kotlin.Unit;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PairingStatusViewUpdater extends Lambda implements Function1 {
    private TextView statusText;
    private IconTextView statusIcon;
    private TextView regionText;

    PairingStatusViewUpdater(TextView statusText, IconTextView statusIcon, TextView regionText) {
        super(1);
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.regionText = regionText;
    }

    @Override // app.OneArgFunction
    public final Object invoke(Object obj) {
        PairingStatus status = (PairingStatus) obj;
        PairingStatus.State state = PairingStatus.State.allStates().get(status.statusInt);
        // BROKEN and POSSIBLY_BROKEN both read "Lost Connection". The right-pointing icon appears
        // only for NOT_PAIRED, and each other listed state clears the icon text.
        switch (state) {
            case PAIRED:
                this.statusText.setText("Paired");
                this.statusIcon.setText((CharSequence) "");
                break;
            case BROKEN:
                this.statusText.setText("Lost Connection");
                this.statusIcon.setText((CharSequence) "");
                break;
            case NOT_PAIRED:
                this.statusText.setText("Not Paired");
                this.statusIcon.setIcon(IconTextView.Icon.RIGHT);
                break;
            case POSSIBLY_BROKEN:
                this.statusText.setText("Lost Connection");
                this.statusIcon.setText((CharSequence) "");
                break;
            default:
                break;
        }
        // Runs after the switch for any state, including one with no case, so the region text
        // always follows the latest status.
        this.regionText.setText((CharSequence) status.region);
        return Unit.INSTANCE;
    }
}
