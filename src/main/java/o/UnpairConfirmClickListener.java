/*
 * Dialog click listener that forwards any click, whichever button, to
 * SettingsFragment.onDialogConfirm together with the stored fragment and the clicked dialog.
 */
package o;

import android.content.DialogInterface;

public final class UnpairConfirmClickListener implements DialogInterface.OnClickListener {
    private SettingsFragment owner;

    public UnpairConfirmClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.onDialogConfirm(this.owner, dialog);
    }
}
