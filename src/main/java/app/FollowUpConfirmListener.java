/*
 * Dialog button handler that exits the app whichever button was pressed.
 */
package app;

import android.content.DialogInterface;

import o.CodeEntryDialog;

public final class FollowUpConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CodeEntryDialog.exitApp();
    }
}
