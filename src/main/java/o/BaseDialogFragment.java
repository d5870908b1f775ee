package o;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.DialogManager;

/** Dialog fragment shown over the current activity, sized by getDialogWidth and getDialogHeight. */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Hands the arguments to the dialog and shows it on the current activity. */
    public static void show(DialogFragment dialog, Bundle arguments) {
        dialog.setArguments(arguments);
        DialogManager.showDialog(dialog);
    }

    /** Closes the dialog. */
    protected void closeDialog() {
        dismiss();
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
    }
}
