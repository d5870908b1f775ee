package o;

import android.content.DialogInterface;

/** Try again on the no-box dialog: searches again. */
final class getClosedCaptionsLanguage implements DialogInterface.OnClickListener {
    private final YouViewBoxSearchFragment fragment;

    getClosedCaptionsLanguage(YouViewBoxSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.retrySearch();
    }
}
