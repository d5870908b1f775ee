package app;

import android.content.Context;
import android.content.DialogInterface;

import o.EventBroadcasterCallback;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    private Context context;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventBroadcasterCallback.openSettingsOnCancel(this.context, dialogInterface);
    }

    public SettingsDialogClickListener(Context context) {
        this.context = context;
    }
}
