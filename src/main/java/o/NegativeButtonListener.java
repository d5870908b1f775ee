/*
 * Dialog click listener that ignores the button index and passes the dialog to
 * EventBroadcasterCallback.dismissOnConfirm.
 */
package o;

import android.content.DialogInterface;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventBroadcasterCallback.dismissOnConfirm(dialogInterface);
    }
}
