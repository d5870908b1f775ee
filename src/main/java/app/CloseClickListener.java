package app;

import android.content.DialogInterface;

/** Closes the install failure dialog and the app with it. */
public final class CloseClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AbiFailReporter.InstallFailDialog.closeDialog(dialog);
    }
}
