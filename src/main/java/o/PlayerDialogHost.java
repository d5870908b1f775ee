package o;

import android.content.DialogInterface;

/** What the app's simple prompts do with their buttons. */
public final class PlayerDialogHost {
    private PlayerDialogHost() {
    }

    public static final class DialogActions {
        private DialogActions() {
        }

        /** Any button of the prompt closes it. */
        public static void handleDialogClick(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
