/*
 * A dialog button handler that closes the activity hosting the given pairing fragment, but only
 * when the fragment is still attached and the activity is not already finishing; which button was
 * pressed is ignored.
 */
package app;

import o.PairingPageFragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    private PairingPageFragment host;

    public FinishActivityOnClickListener(PairingPageFragment hostFragment) {
        this.host = hostFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = (Fragment) this.host;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            fragment.getActivity().finish();
        }
    }
}
