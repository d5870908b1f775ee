/*
 * Error dialog fragment. newInstance puts the error into the arguments and only an integer id for
 * the handler, which stays in a static SparseArray. onCreateDialog turns notifications off,
 * reports the error and builds the alert through an ErrorDialogController. onPause drops the
 * handler once the fragment is really being removed. Cancelling runs a NONE or BACK action, or
 * else clicks a fallback button. onDismiss turns notifications back on.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import app.ErrorDialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Button;


import com.bt.tv.common.reporting.Log;

public class ErrorDialog extends BaseDialogFragment implements RetryDialog, ErrorDialogFragment {
    private static final String TAG = "ErrorDialog";
    /**
     * Goes up by one on each newInstance and is never reset, so the first dialog gets id 0, the
     * next 1, and so on.
     */
    private static int nextHandlerId;
    /**
     * Shared by every ErrorDialog; an entry lives from newInstance until onPause sees the fragment
     * being removed.
     */
    private static final SparseArray<ProcessLaunchProvider> handlers = new SparseArray<>();
    private ErrorDialogController errorHandler;
    /**
     * Stays -1 until onCreateDialog reads the id from the arguments.
     */
    private int handlerId = -1;

    /** Shows the error in this dialog, as ErrorDialogs.show does */
    public static void show(ConnectivityProvider error, ProcessLaunchProvider handler, boolean flag) {
        ErrorDialogs.show(error, handler, flag);
    }

    public static ErrorDialog newInstance(ConnectivityProvider connectivityProvider, ProcessLaunchProvider processLaunchProvider) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_errorresponse", connectivityProvider);
        int i = nextHandlerId;
        nextHandlerId = i + 1;
        handlers.put(i, processLaunchProvider);
        bundle.putInt("param_handlerid", i);
        ErrorDialog connectivityProviderImpl = new ErrorDialog();
        connectivityProviderImpl.setArguments(bundle);
        return connectivityProviderImpl;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Notifications stay off while the dialog exists; onDismiss turns them on again under the
        // same TAG.
        NotificationCenterFunctionalObserver.INSTANCE.setEnabled(false, TAG);
        ConnectivityProvider connectivityProvider = (ConnectivityProvider) getArguments().getParcelable("param_errorresponse");
        if (connectivityProvider == null) {
            // Without an error in the arguments, a placeholder error keeps the dialog usable and
            // still gets reported.
            connectivityProvider = ConnectivityProvider.create("INVALID_ERROR", "ErrorDialog launched with no error object");
        }
        StringBuilder message = new StringBuilder().append(connectivityProvider.getMessage());
        this.handlerId = getArguments().getInt("param_handlerid");
        ErrorReporter.INSTANCE.report(connectivityProvider.getErrorDetails());
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(requireContext());
        builder.setTitle(connectivityProvider.getTitle());
        builder.params.message = message;
        ErrorDialogController controller = new ErrorDialogController(this, connectivityProvider);
        this.errorHandler = controller;
        // handlers.get gives null once the entry has been removed, so a re-created dialog can end
        // up with no handler.
        controller.handler = handlers.get(this.handlerId);
        this.errorHandler.setupButtons(null);
        ErrorDialogController controller2 = this.errorHandler;
        // Actions are looked up for this handler before the buttons are set up against the real
        // builder.
        controller2.actions = connectivityProvider.getActions(handlers.get(this.handlerId));
        controller2.setupButtons(builder);
        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that is not a removal keeps the handler, so the dialog can still find it when it
        // is created again.
        if (isRemoving()) {
            Log.v(TAG, "Removing handler for " + this.handlerId);
            handlers.remove(this.handlerId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Button button;
        ErrorDialogController controller = this.errorHandler;
        // The first action whose upper-cased name matches NONE or BACK handles the cancel, and no
        // button is clicked.
        for (ConnectivityProvider.Action action : controller.actions) {
            if (action.mAction.toUpperCase().equals(ConnectivityProvider.ActionType.NONE.toString()) || action.mAction.toUpperCase().equals(ConnectivityProvider.ActionType.BACK.toString())) {
                controller.performAction(action);
                return;
            }
        }
        AppAlertDialog dialog = ((AppAlertDialog) controller.fragment.getDialog());
        Button button2 = null;
        if (dialog != null) {
            // With one button the positive button (-1) is clicked, with two or three the negative
            // one (-2); any other count, or no dialog, only logs an error.
            int i = controller.buttonCount;
            if (i == 1) {
                button = dialog.getButton(-1);
            } else {
                button = (i == 2 || i == 3) ? dialog.getButton(-2) : null;
            }
            button2 = button;
        }
        if (button2 != null) {
            button2.performClick();
        } else {
            Log.e(ErrorDialogController.TAG, "No Action found to handle cancel dialog.");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        NotificationCenterFunctionalObserver.INSTANCE.setEnabled(true, TAG);
    }

    /**
     * An error dialog's three buttons, each a label and its listener, as
     * OfflineErrorActionButtonHelper.addButtons fills them; apply gives them to the dialog.
     */
    public static final class Builder {
        /**
         * Callers fill these fields before calling apply.
         */
        public final Params params = new Params();

        public static final class Params {
            public String firstButtonText;
            public DialogInterface.OnClickListener firstButtonListener;
            public String secondButtonText;
            public DialogInterface.OnClickListener secondButtonListener;
            public String thirdButtonText;
            public DialogInterface.OnClickListener thirdButtonListener;
        }

        /** The first button is the positive one, the second the negative and the third the neutral one. */
        public AppAlertDialog.Builder apply(AppAlertDialog.Builder builder) {
            // A button is added only when its listener is set, so a label without a listener is
            // dropped.
            if (params.firstButtonListener != null) {
                builder.setPositiveButton(params.firstButtonText, params.firstButtonListener);
            }
            if (params.secondButtonListener != null) {
                builder.setNegativeButton(params.secondButtonText, params.secondButtonListener);
            }
            if (params.thirdButtonListener != null) {
                builder.setNeutralButton(params.thirdButtonText, params.thirdButtonListener);
            }
            return builder;
        }
    }
}
