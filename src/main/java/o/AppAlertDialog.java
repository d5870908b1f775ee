/*
 * Builds an appcompat AlertDialog from a mutable params object. Each setter writes one or two
 * params fields and returns the builder so calls can be chained. create reads params once and
 * copies title, message, buttons, the dismiss listener and cancelability onto a new dialog, and
 * show calls create and then displays the result. Fields that have no setter, such as message or
 * dialogListener, are set on params directly, and they must be set before create runs.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog (appcompat's) and its builder, whose params callers may fill directly;
 * create() gives them to the dialog.
 */
public class AppAlertDialog extends AlertDialog {
    /**
     * Builder.create makes instances, passing the params' context.
     */
    protected AppAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * The reference is final but every field behind it stays writable, so create sees whatever
         * callers stored here before it ran.
         */
        public final AppAlertController.Params params;

        public Builder(Context context) {
            this.params = new AppAlertController.Params(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        /**
         * The resource id is resolved through the params' context, so the label is read at this
         * call, not when the dialog is created.
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(params.context.getText(textId), listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(params.context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeButtonListener = listener;
            return this;
        }

        /**
         * The neutral button has only a text overload, with no resource-id form.
         */
        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.neutralButtonText = text;
            params.neutralButtonListener = listener;
            return this;
        }

        /** A dialog with the params, as AlertDialog.Builder.create makes one: a button only where it has a label. */
        public AppAlertDialog create() {
            AppAlertDialog dialog = new AppAlertDialog(params.context);
            dialog.setTitle(params.title);
            dialog.setMessage(params.message);
            // A listener set without a label is dropped, because a null label skips its button
            // entirely.
            if (params.positiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            }
            if (params.negativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
            }
            if (params.neutralButtonText != null) {
                dialog.setButton(BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
            }
            if (params.dialogListener != null) {
                dialog.setOnDismissListener(params.dialogListener);
            }
            // Touch-outside is set only for a cancelable dialog; a non-cancelable one keeps the
            // dialog's default.
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }

        /**
         * The shown dialog is returned so the caller can dismiss it or read its buttons later.
         */
        public AppAlertDialog show() {
            AppAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
