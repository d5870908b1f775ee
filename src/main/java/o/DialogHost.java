package o;

import android.content.DialogInterface;

/**
 * A dialog's owner: DialogButtonListener hands it its button press; DialogClickListener's button
 * action closes the dialog.
 */
interface DialogHost {
    void onDialogButtonClicked();

    static void access$3700(DialogInterface dialog) {
        dialog.dismiss();
    }
}
