package o;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert whose positive button leaves it open: the listener hears the tap and the alert stays, so
 * a prompt (the version check's update offer) is still there when the user comes back from what
 * the button opened. The negative button closes it as an AlertDialog's does. Its Builder keeps
 * what it builds in params.
 */
public class AlertDialogHelper extends AlertDialog {
    private final Params params;

    protected AlertDialogHelper(Params params) {
        super(params.context);
        this.params = params;
        setMessage(params.message);
        if (params.positiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        setOnKeyListener(params.onKeyListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params.positiveButtonListener != null) {
            getButton(BUTTON_POSITIVE).setOnClickListener(
                    view -> params.positiveButtonListener.onClick(this, BUTTON_POSITIVE));
        }
    }

    /** What the alert shows: its message, buttons and key listener */
    public static class Params {
        public final Context context;
        public CharSequence message;
        public DialogInterface.OnKeyListener onKeyListener;
        CharSequence positiveButtonText;
        DialogInterface.OnClickListener positiveButtonListener;
        CharSequence negativeButtonText;
        DialogInterface.OnClickListener negativeButtonListener;

        Params(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            params.negativeButtonText = params.context.getText(textId);
            params.negativeButtonListener = listener;
            return this;
        }

        public AlertDialogHelper create() {
            return new AlertDialogHelper(params);
        }
    }
}
