/*
 * Builds its dialogs as CompatDialog with the fragment's theme and applies style codes itself.
 * Style 3 makes the window ignore touch and focus, then falls through so that it, like styles 2
 * and 1, requests window feature 1. Other codes change nothing, and dialogs of any other type use
 * the base setup.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

public class ThemedDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof CompatDialog) {
            CompatDialog dialog_ = (CompatDialog) dialog;
            switch (style) {
                case 3:
                    dialog_.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // fall through
                case 2:
                case 1:
                    dialog_.requestWindowFeatureCompat(1);
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
