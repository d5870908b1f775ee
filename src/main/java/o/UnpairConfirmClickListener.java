package o;

import android.content.DialogInterface;

/** Positive button of the unpair prompt: unpairs the set-top box behind a loading dialog. */
final class UnpairConfirmClickListener implements DialogInterface.OnClickListener {
    private final SettingsFragment fragment;

    UnpairConfirmClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsFragment.onDialogConfirm(fragment, dialog);
    }
}
