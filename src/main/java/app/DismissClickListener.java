package app;

import android.content.DialogInterface;
import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.BaseDialogFragment;

/**
 * Closes the dialog for any button, and the button index is not used. Built with a fragment, it
 * dismisses that fragment when a view is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    private BaseDialogFragment fragment;

    public DismissClickListener() {
    }

    public DismissClickListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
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
