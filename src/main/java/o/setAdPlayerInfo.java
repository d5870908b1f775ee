package o;

import android.content.DialogInterface;

/**
 * Dialog click handler that passes its fixed item to the owner, whichever button was pressed.
 */
public final class setAdPlayerInfo implements DialogInterface.OnClickListener {
    private ErrorDialogController owner;
    private ConnectivityProvider.Action item;

    public setAdPlayerInfo(ErrorDialogController owner, ConnectivityProvider.Action item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.performAction(this.item);
    }
}
