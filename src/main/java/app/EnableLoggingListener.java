/*
 * Click handler that dismisses the debug dialog and opens a code-entry dialog.
 */
package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import o.CodeEntryDialog;
import o.DebugFragment;

public final class EnableLoggingListener implements View.OnClickListener {
    private DebugFragment dialog;

    public EnableLoggingListener(DebugFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DebugFragment dialog = this.dialog;
        ViewInstrumentation.onClick(view);
        dialog.dismiss();
        // The new dialog is shown on the dismissed fragment's parent manager, tagged with its own
        // class name.
        CodeEntryDialog.newInstance().show(dialog.getParentFragmentManager(), CodeEntryDialog.class.getName());
    }
}
