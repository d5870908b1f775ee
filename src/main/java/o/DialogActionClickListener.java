package o;

import android.content.DialogInterface;

import app.OfflineErrorActionButtonHelper;

/**
 * Dialog click handler that passes its fixed item to the owner, whichever button was pressed.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    private OfflineErrorActionButtonHelper owner;
    private ConnectivityProvider.Action item;

    public DialogActionClickListener(OfflineErrorActionButtonHelper owner, ConnectivityProvider.Action item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.handleAction(this.item);
    }
}
