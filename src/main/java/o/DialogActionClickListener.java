/*
 * A dialog click handler that passes the item it was built with to the owner's onItemSelected,
 * whichever button or index was clicked.
 */
package o;

import android.content.DialogInterface;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    private DialogActionListener owner;
    private ConnectivityProvider.Item item;

    public DialogActionClickListener(DialogActionListener owner, ConnectivityProvider.Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.onItemSelected(this.item);
    }
}
