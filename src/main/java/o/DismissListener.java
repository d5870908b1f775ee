/*
 * Dialog button listener that passes every click to
 * PlayerDialogHost.DialogActions.handleDialogClick, ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlayerDialogHost.DialogActions.handleDialogClick(dialogInterface);
    }
}
