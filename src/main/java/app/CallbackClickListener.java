/*
 * Dialog click listener that ignores the dialog and button index and calls execute through an
 * o.onSurfaceSizeChanged cast.
 */
package app;

import android.content.DialogInterface;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((o.onSurfaceSizeChanged) null).execute();
    }
}
