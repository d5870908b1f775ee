package o;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bt.tve.otg.widgets.ErrorButtons;

/**
 * The buttons of an error's dialog (ConnectivityProviderImpl): the first of the error's actions is
 * the positive button, the second the negative and the third the neutral one; a tap hands the
 * action to the handler as the error's other buttons do.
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
    public void setupButtons(AlertDialog.Builder builder) {
        if (builder == null || actions == null) {
            return;
        }
        buttonCount = actions.length;
        if (buttonCount > 0) {
            builder.setPositiveButton(actions[0].mLabel, new setAdPlayerInfo(this, actions[0]));
        }
        if (buttonCount > 1) {
            builder.setNegativeButton(actions[1].mLabel, new setAdPlayerInfo(this, actions[1]));
        }
        if (buttonCount > 2) {
            builder.setNeutralButton(actions[2].mLabel, new setAdPlayerInfo(this, actions[2]));
        }
    }

    public void performAction(ConnectivityProvider.Action action) {
        ErrorButtons buttons = new ErrorButtons(fragment.requireContext(), error);
        buttons.setErrorActions(handler);
        buttons.handleAction(action);
    }
}
