package o;

import android.content.DialogInterface;

/** A button of the dialog of a pairing that failed with no error: it leads to the failed page. */
class PairingPositiveClickListener implements DialogInterface.OnClickListener {
    private final PairingFragment fragment;

    PairingPositiveClickListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onErrorDialogDismissed(dialog);
    }
}
