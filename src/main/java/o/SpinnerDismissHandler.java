/*
 * Receives the result of an unpair request. It first takes down the shared loading dialog, then
 * refreshes the settings status views on success or shows the error on failure.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SpinnerDismissHandler extends Lambda implements Function1 {
    private SettingsFragment settings;

    SpinnerDismissHandler(SettingsFragment fragment) {
        super(1);
        this.settings = fragment;
    }

    @Override // app.OneArgFunction
    public final Object invoke(Object value) {
        CallResult result = (CallResult) value;
        // A dialog whose state was already saved is only forgotten, not dismissed; either way the
        // shared slot is cleared so the next request can show a new one.
        if (LoadingSpinner.current == null || LoadingSpinner.current.stateSaved) {
            LoadingSpinner.current = null;
        } else {
            try {
                LoadingSpinner.current.dismiss();
            } catch (Exception e) {
                com.bt.tv.common.reporting.Log.e(LoadingSpinner.TAG, "Failed to dismiss spinner", e);
            }
            LoadingSpinner.current = null;
        }
        if (result.success) {
            SettingsFragment.refreshStatus(this.settings);
        } else if (result.error != null) {
            ErrorHandler.showError(result.error, new ErrorHandlerEvent(), false);
        }
        return Unit.INSTANCE;
    }
}
