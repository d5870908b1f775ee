package o;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import app.OfflineErrorActionButtonHelper;

/**
 * The buttons of an error's dialog (ErrorDialog): the error's actions, which its
 * OfflineErrorActionButtonHelper puts in the dialog's three buttons and handles when tapped.
 */
public final class ErrorDialogController {
    public static final String TAG = "ErrorDialogController";
    public final DialogFragment fragment;
    private final ConnectivityProvider error;
    public ProcessLaunchProvider handler;
    public ConnectivityProvider.Action[] actions;
    /** How many actions the dialog offers */
    public int buttonCount;

    public ErrorDialogController(DialogFragment fragment, ConnectivityProvider error) {
        this.fragment = fragment;
        this.error = error;
    }

    /** Gives the builder the actions' buttons; without a builder or actions there is nothing to set. */
    public void setupButtons(AppAlertDialog.Builder builder) {
        if (builder == null || actions == null) {
            return;
        }
        buttonCount = actions.length;
        ErrorDialog.Builder with = new ErrorDialog.Builder();
        helper().addButtons(with, Arrays.asList(actions));
        with.apply(builder);
    }

    public void performAction(ConnectivityProvider.Action action) {
        helper().handleAction(action);
    }

    private OfflineErrorActionButtonHelper helper() {
        OfflineErrorActionButtonHelper helper = new OfflineErrorActionButtonHelper(fragment.requireContext(), error);
        helper.overrideHandler = handler;
        return helper;
    }
}
