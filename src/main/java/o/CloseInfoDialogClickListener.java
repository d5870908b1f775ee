/*
 * A click handler that closes an info dialog, using the same rule as
 * AssetInformationDialog.closeDialog.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class CloseInfoDialogClickListener implements View.OnClickListener {
    private AssetInformationDialog dialogFragment;

    @Override
    public final void onClick(View view) {
        // The instrumentation hook is notified before the dialog is closed.
        ViewInstrumentation.onClick(view);
        if (this.dialogFragment.getDialog() != null) {
            this.dialogFragment.dismiss();
            return;
        }
        AssetInformationDialog.findAndCloseAllInfoDialogs();
    }

    public CloseInfoDialogClickListener(AssetInformationDialog fragment) {
        this.dialogFragment = fragment;
    }
}
