package com.bt.tve.otg.widgets;

import android.content.Context;
import android.view.ViewGroup;

import app.OfflineErrorActionButtonHelper;
import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

/**
 * The buttons of an error that an error view shows: made and handled by the error's
 * OfflineErrorActionButtonHelper, which hands Retry and what the error's handler takes to that
 * handler and does the rest itself.
 */
public class ErrorButtons {
    private final OfflineErrorActionButtonHelper helper;

    public ErrorButtons(Context context, ConnectivityProvider response) {
        this.helper = new OfflineErrorActionButtonHelper(context, response);
    }

    public final void setErrorActions(ProcessLaunchProvider errorActions) {
        helper.overrideHandler = errorActions;
    }

    /** Replaces the container's buttons with those of the actions. */
    public final void addButtons(ConnectivityProvider.Action[] actions, ViewGroup container) {
        helper.container = container;
        helper.actions = actions;
        helper.refreshButtons();
    }

    public final void handleAction(ConnectivityProvider.Action action) {
        helper.handleAction(action);
    }
}
