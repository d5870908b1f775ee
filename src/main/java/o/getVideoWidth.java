package o;

import android.view.View;

/** The pairing start page's button: checks the network, then opens the search for a box. */
final class getVideoWidth implements View.OnClickListener {
    private final cleanUpTimer fragment;

    getVideoWidth(cleanUpTimer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkAndShow();
    }
}
