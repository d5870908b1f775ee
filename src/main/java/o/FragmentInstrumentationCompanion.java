/*
 * Dialog click listener that passes the dialog to EventBroadcasterCallback.dismissOnCancel,
 * whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class FragmentInstrumentationCompanion implements DialogInterface.OnClickListener {
    @Override
	public final void onClick(DialogInterface dialogInterface, int which) {
        EventBroadcasterCallback.dismissOnCancel(dialogInterface);
    }
}
