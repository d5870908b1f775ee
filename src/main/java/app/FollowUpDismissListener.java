/*
 * Click handler that reports the click to the instrumentation tracker and then dismisses the
 * code-entry dialog it was built with.
 */
package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.CodeEntryDialog;

public final class FollowUpDismissListener implements View.OnClickListener {
    private CodeEntryDialog dialog;

    public FollowUpDismissListener(CodeEntryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewInstrumentation.onClick(view);
        this.dialog.dismiss();
    }
}
