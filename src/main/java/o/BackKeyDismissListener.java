/*
 * Holds one Dialog and serves as its key listener; only key code 4 is acted on and consumed, while
 * every other key is left for normal handling.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    private Dialog dialog;

    // Dismisses the dialog when the back key is pressed.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Dialog dialog = this.dialog;
        if (i != 4) {
            return false;
        }
        // Returning true after the dismiss marks the key as handled, so nothing else processes it.
        dialog.dismiss();
        return true;
    }

    public BackKeyDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
