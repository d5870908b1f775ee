/*
 * Feeds InfoContent values into an InfoDialog: each non-null value rewrites its title and message,
 * while null dismisses the dialog.
 */
package app;

import androidx.lifecycle.Observer;

public final class InfoDialogObserver implements Observer {
    private InfoDialog dialog;

    @Override
    public final void onChanged(Object value) {
        InfoDialog infoDialog = this.dialog;
        InfoContent content = (InfoContent) value;
        if (content != null) {
            infoDialog.titleText.setText(content.mTitle);
            infoDialog.messageText.setText(content.getMessage());
        } else {
            infoDialog.dismiss();
        }
    }

    public InfoDialogObserver(InfoDialog infoDialog) {
        this.dialog = infoDialog;
    }
}
