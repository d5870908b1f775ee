package app;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/** Opens the app's page in the store from a dialog's button. */
public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    private final DialogFragment dialog;
    private final Intent intent;

    public StoreLinkClickListener(DialogFragment dialog, Intent intent) {
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.startActivity(intent);
    }
}
