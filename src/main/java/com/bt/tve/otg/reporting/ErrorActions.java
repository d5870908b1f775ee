package com.bt.tve.otg.reporting;

import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

/**
 * What the user can do about a reported error: retry it (when isRetryable) or dismiss it. The
 * shared instances only show the error, with nothing to retry.
 */
public abstract class ErrorActions extends ProcessLaunchProvider {
    /** Shows the error; dismissing it does nothing more. */
    public static final ErrorActions SHOW_ERROR = new ErrorActions() {
    };
    /** The actions used when a caller has none of its own: the same as SHOW_ERROR. */
    public static final ErrorActions DEFAULT_ACTION = SHOW_ERROR;

    public void onRetry() {
    }

    public void onDismiss() {
    }

    public boolean isRetryable() {
        return false;
    }

    @Override
    public boolean canRetry(ConnectivityProvider error) {
        return isRetryable();
    }

    @Override
    public void onRetry(ConnectivityProvider error) {
        onRetry();
    }

    @Override
    public void onClose(ConnectivityProvider error) {
        onDismiss();
    }
}
