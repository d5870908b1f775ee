package o;

import android.content.DialogInterface;

import shared.DebugLog;

/** Notes in the debug log that the panel was closed. */
final class DebugDismissListener implements DialogInterface.OnDismissListener {
    private final DebugFragment fragment;

    DebugDismissListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DebugLog.log("DebugFrag", fragment.getClass().getSimpleName() + " dismissed");
    }
}
