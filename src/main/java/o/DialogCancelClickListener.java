package o;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Forwards only the dialog interface; the button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment.onDialogCancel(dialogInterface);
    }
}
