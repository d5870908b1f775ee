package app;

import android.content.DialogInterface;

public final class FollowUpConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FollowUpDialog.onConfirmed();
    }
}
