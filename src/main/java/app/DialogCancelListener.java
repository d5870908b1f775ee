/*
 * Runs CancelAction.perform each time a dialog this listener is attached to is cancelled.
 */
package app;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelAction.perform();
    }
}
