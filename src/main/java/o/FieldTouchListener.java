/*
 * Touch listener that clears the error background on all code fields. It returns false, so the
 * field still handles the touch normally.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class FieldTouchListener implements View.OnTouchListener {
    private CodeEntryDialog dialog;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.dialog.setFieldBackground(false);
        return false;
    }

    public FieldTouchListener(CodeEntryDialog dialog) {
        this.dialog = dialog;
    }
}
