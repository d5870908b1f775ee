package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private OptionsDialog owner;

    public ConfirmClickListener(OptionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Passes the owning dialog and the interface on. The button index is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionsDialog.onDialogConfirm(this.owner, dialog);
    }
}
