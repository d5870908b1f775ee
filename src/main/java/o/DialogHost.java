package o;

import android.content.DialogInterface;

/** The dialog owner's button action that DialogClickListener runs: it closes the dialog. */
final class DialogHost {
    private DialogHost() {
    }

    static void access$3700(DialogInterface dialog) {
        dialog.dismiss();
    }
}
