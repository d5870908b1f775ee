package o;

import android.view.View;

/** The pairing start page's button: checks the network, then opens the search for a box. */
final class PairingSearchClickListener implements View.OnClickListener {
    private final PairingPageFragment fragment;

    PairingSearchClickListener(PairingPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkAndShow();
    }
}
