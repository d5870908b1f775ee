package app;

import java.util.List;

import o.ConnectivityProvider;
import o.ErrorDialog;

/** Gives a dialog the buttons of an error that OfflineErrorActionButtonHelper.refreshButtons sends to one. */
public final class ShowDialogButtons {
    private final OfflineErrorActionButtonHelper helper;
    private final List<ConnectivityProvider.Action> actions;

    /** The third argument is always null. */
    public ShowDialogButtons(OfflineErrorActionButtonHelper helper, List<ConnectivityProvider.Action> actions, Object unused) {
        this.helper = helper;
        this.actions = actions;
    }

    public void invoke(ErrorDialog.Builder with) {
        helper.addButtons(with, actions);
    }
}
