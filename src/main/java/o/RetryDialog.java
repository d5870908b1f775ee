package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.DialogManager;

/**
 * The dialog of an error whose request can be tried again: its title and message, with Try again
 * while the handler can retry and Cancel; the handler hears of each. DialogManager shows it tagged with its class
 * name, which ProcessLaunchProvider.dismissDialog finds it by.
 */
public class RetryDialog extends DialogFragment {
    private static final String ARG_ERROR = "error";
    /** The handler of the dialog on screen; it is not kept across a re-creation of the screen. */
    private static ProcessLaunchProvider handler;

    public static void show(ConnectivityProvider error, ProcessLaunchProvider retryHandler) {
        RetryDialog dialog = new RetryDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_ERROR, error);
        dialog.setArguments(arguments);
        handler = retryHandler;
        DialogManager.showDialog(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ConnectivityProvider error = requireArguments().getParcelable(ARG_ERROR);
        final ProcessLaunchProvider retryHandler = handler;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(error.getTitle())
                .setMessage(error.getHtmlMessage())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (retryHandler != null) {
                        retryHandler.onCancel(error);
                    }
                });
        if (retryHandler != null && retryHandler.canRetry(error)) {
            builder.setPositiveButton("Try again", (dialog, which) -> retryHandler.onRetry(error));
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (handler != null) {
            handler.onClose(requireArguments().getParcelable(ARG_ERROR));
        }
    }
}
