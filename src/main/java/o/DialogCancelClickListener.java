package o;

import android.content.DialogInterface;

/** Negative button of the unpair prompt. */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.onDialogCancel(dialog);
    }
}
