package o;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The back key cancels the dialog it is set on, as its cancel button does. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialog.cancel();
        return true;
    }
}
