package app;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Every cancel of the dialog runs the same call: the dialog that NavigationManager shows goes.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        NavigationManager.dismissDialogAllowingStateLoss();
    }
}
