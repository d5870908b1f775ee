package ui;

import android.content.Context;
import android.view.ViewGroup;

import app.OfflineErrorActionButtonHelper;
import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

import core.ErrorActionListener;

/**
 * The buttons of an error on the start screen, made and handled by the error's
 * OfflineErrorActionButtonHelper; the listener hears the taps first: restart and close go to it,
 * every other action to its onAction, and what that leaves unhandled the helper does itself.
 */
public final class ErrorActionHandler {
    private final OfflineErrorActionButtonHelper helper;
    public ErrorActionListener errorType;
    public ConnectivityProvider.Action[] actions;
    public ViewGroup buttonContainer;

    public ErrorActionHandler(Context context, ConnectivityProvider response) {
        this.helper = new OfflineErrorActionButtonHelper(context, response);
    }

    /** Lays out the buttons anew; nothing shows until the actions and their container are set. */
    public void refresh() {
        ErrorActionListener listener = errorType;
        helper.overrideHandler = listener == null ? null : new ProcessLaunchProvider() {
            @Override
            public void onRetry(ConnectivityProvider error) {
                listener.onAction(error, ConnectivityProvider.ActionType.RETRY);
            }

            @Override
            public void onBack(ConnectivityProvider error) {
                listener.onAction(error, ConnectivityProvider.ActionType.BACK);
            }

            @Override
            public boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action) {
                if (action == ConnectivityProvider.ActionType.RESTART) {
                    listener.onRestart(error);
                } else if (action == ConnectivityProvider.ActionType.CLOSE) {
                    listener.onClose(error);
                } else {
                    return listener.onAction(error, action);
                }
                return true;
            }
        };
        helper.container = buttonContainer;
        helper.actions = actions;
        helper.refreshButtons();
    }
}
