package app;

import android.content.Context;
import android.content.DialogInterface;

import o.EventBroadcasterCallback;

/** FragmentInstrumentation's name for the dialogs' settings button: EventBroadcasterCallback's. */
final class DialogHelper {
    static void openSettingsOnCancel(Context context, DialogInterface dialog) {
        EventBroadcasterCallback.openSettingsOnCancel(context, dialog);
    }
}
