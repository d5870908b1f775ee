package o;

import android.content.DialogInterface;

/** Use something else on the no-box dialog: leaves the pairing screens. */
final class getContentPlayerMonitor implements DialogInterface.OnClickListener {
    private final YouViewBoxSearchFragment fragment;

    getContentPlayerMonitor(YouViewBoxSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requireActivity().finish();
    }
}
