/*
 * Dialog button handler for an UpgradeFragment. It opens a fixed external web page through
 * ExternalLinkHandler, then closes the fragment's activity.
 */
package o;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.ExternalLinkHandler;

public final class PairingNeutralClickListener implements DialogInterface.OnClickListener {
    private UpgradeFragment screen;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.screen;
        ExternalLinkHandler.getInstance().openUrl("https://provider.example/watch-anywhere");
        // Finishing is skipped when there is no activity or it is already finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }

    public PairingNeutralClickListener(UpgradeFragment screen) {
        this.screen = screen;
    }
}
