package o;

import android.content.DialogInterface;

/** The neutral button of the no-box dialog: closes it and leaves the search screen as it is. */
final class getCdnResource implements DialogInterface.OnClickListener {
    getCdnResource(YouViewBoxSearchFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
