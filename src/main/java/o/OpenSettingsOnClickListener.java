/*
 * Dialog click listener that holds a Context. On any click it passes that Context and the dialog
 * to EventBroadcasterCallback.openSettingsOnConfirm and ignores the button index.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

public final class OpenSettingsOnClickListener implements DialogInterface.OnClickListener {
    private Context context;

    public OpenSettingsOnClickListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventBroadcasterCallback.openSettingsOnConfirm(this.context, dialogInterface);
    }
}
