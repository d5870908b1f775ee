package core;

import o.ConnectivityProvider;

/** What the start screen does with the buttons of an error it shows. */
public interface ErrorActionListener {
    void onRestart(ConnectivityProvider error);

    void onClose(ConnectivityProvider error);

    /** @return true if the action was handled */
    boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action);

    boolean canDismiss(ConnectivityProvider error);
}
