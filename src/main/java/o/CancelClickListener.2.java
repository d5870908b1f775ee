package o;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Forwards only the dialog interface; the button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OptionsDialog.onDialogCancel(dialogInterface);
    }
}
