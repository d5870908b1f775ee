/*
 * Forwards each dialog click to DialogOwner.access$3700 with the dialog, ignoring the button
 * index.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogOwner.access$3700(dialogInterface);
    }
}
