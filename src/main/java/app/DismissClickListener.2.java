package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class DismissClickListener implements View.OnClickListener {
    private DebugFragment fragment;

    public DismissClickListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The click is reported to instrumentation before dismissing, so it is recorded even though
     * the dialog closes.
     */
    @Override
    public final void onClick(View view) {
        BaseDialogFragment dialog = this.fragment;
        ViewInstrumentation.onClick(view);
        dialog.dismiss();
    }
}
