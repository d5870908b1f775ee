/*
 * Dialog click listener that forwards every button press to its host's onDialogButtonClicked,
 * ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
    private DialogHost address;
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.address.onDialogButtonClicked();
    }
    
    public DialogButtonListener(final DialogHost address) {
        this.address = address;
    }
}
