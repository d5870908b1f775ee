package o;

import android.content.Context;
import android.content.DialogInterface;

/** What an AppAlertDialog is made with: its builder's params, which callers may fill directly. */
public final class AppAlertController {
    private AppAlertController() {
    }

    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = true;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        /** Told when the dialog is dismissed */
        public DialogInterface.OnDismissListener dialogListener;

        AlertParams(Context context) {
            this.context = context;
        }
    }

    /** The params under the name NotificationHandlerActivity gives them */
    public static final class Params extends AlertParams {
        Params(Context context) {
            super(context);
        }
    }
}
