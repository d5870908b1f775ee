/*
 * Dialog button handler for an UpgradePromptFragment. It opens a fixed external web page through
 * ExternalLinkHandler, then closes the fragment's activity.
 */
package o;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.ExternalLinkHandler;

public final class FinishUpgradeDialogListener implements DialogInterface.OnClickListener {
    private UpgradePromptFragment screen;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.screen;
        ExternalLinkHandler.getInstance().openUrl("https://provider.example/watch-anywhere");
        // Finishing is skipped when the fragment has no activity or it is already finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }

    public FinishUpgradeDialogListener(UpgradePromptFragment screen) {
        this.screen = screen;
    }
}
