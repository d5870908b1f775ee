/*
 * Receives a downloads summary and opens the owner's remove dialog, passing whether the summary's
 * total is above zero.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeviceDetailsView$OnResult extends Lambda implements Function1 {
    private DeviceDetailsView owner;

    @Override
    public final Object invoke(Object value) {
        Downloads.Summary result = (Downloads.Summary) value;
        DeviceDetailsView.showRemoveDialog(owner, result.total > 0);
        return Unit.INSTANCE;
    }

    DeviceDetailsView$OnResult(DeviceDetailsView view) {
        super(1);
        owner = view;
    }
}
