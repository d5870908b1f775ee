/*
 * Forwards any dialog button click to DialogHost with only the dialog, ignoring which button was
 * pressed.
 */
package o;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHost.access$3700(dialogInterface);
    }
}
