/*
 * Handles a button in the advanced debug dialog: it records the click, dismisses the dialog,
 * resets debug state, then opens the QR login link using the dialog's context.
 */
package o;

import android.view.View;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class AdvancedDebugButtonListener implements View.OnClickListener {
    private AdvancedDebugDialog dialog;

    public AdvancedDebugButtonListener(AdvancedDebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdvancedDebugDialog dialog = this.dialog;
        ViewInstrumentation.onClick(view);
        dialog.dismiss();
        DebugState.reset();
        // requireContext throws IllegalStateException if the dialog fragment is no longer attached
        // to a context.
        LinkLauncher.open(dialog.requireContext(), R.string.qr_login_url);
    }
}
