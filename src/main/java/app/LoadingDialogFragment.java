/*
 * A loading dialog that the user cannot dismiss, shown as soon as it is built, with style 2 and
 * width and height specs of -1 handed to BaseDialogFragment.
 */
package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadingDialogFragment extends BaseDialogFragment {
    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        // The dialog is passed to show before it is returned, so the caller gets back a dialog
        // already on its way to the screen and keeps it in order to dismiss it.
        show(dialog, null);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(2131558668, viewGroup, false);
        // With cancelling turned off, the back button and outside touches do not close it, so code
        // must dismiss it.
        setCancelable(false);
        return root;
    }

    @Override // app.BaseDialogFragment
    protected final int getStyleType() {
        return 2;
    }

    @Override // app.BaseDialogFragment
    protected final int getWidthSpec() {
        return -1;
    }

    @Override // app.BaseDialogFragment
    protected final int getHeightSpec() {
        return -1;
    }
}
