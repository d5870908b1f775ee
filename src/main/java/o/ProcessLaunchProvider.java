package o;

import app.DialogManager;

public class ProcessLaunchProvider {
    /**
     * Dismisses the shown RetryDialog, found by its class name as tag; with none shown, drops any
     * pending dialog instead.
     */
    public void dismissDialog(ConnectivityProvider connectionClass) {
        RetryDialog dialog = (RetryDialog) DialogManager.findDialogByTag(RetryDialog.class
                .getName());
        if (dialog == null) {
            if (DialogManager.hasPendingDialog()) {
                DialogManager.clearPendingDialog();
                return;
            }
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Throws unless overridden, so any override whose canRetry returns true must override this
     * too.
     */
    public void onRetry(ConnectivityProvider connectionClass) {
        throw new UnsupportedOperationException("If canRetry is true, onRetry MUST be overridden");
    }

    /** The user declined to try again. */
    public void onCancel(ConnectivityProvider connectionClass) {
    }

    /** The error's dialog was closed, whichever way. */
    public void onClose(ConnectivityProvider connectionClass) {
    }

    /** The user pressed back on the error. */
    public void onBack(ConnectivityProvider connectionClass) {
    }

    /** @return true when this handler took the action, so the default handling is skipped */
    public boolean onAction(ConnectivityProvider connectionClass, ConnectivityProvider.ActionType action) {
        return false;
    }

    /** An error's action as OfflineErrorActionButtonHelper hands it to the handler: onAction's */
    public final boolean handle(ConnectivityProvider connectionClass, ConnectivityProvider.ActionType action) {
        return onAction(connectionClass, action);
    }

    /** @return true when this handler takes the error's actions itself */
    public boolean canHandle(ConnectivityProvider connectionClass) {
        return false;
    }

    public boolean canRetry(ConnectivityProvider connectionClass) {
        // Overrides return true when they also override onRetry.
        return false;
    }

    /** Whether this handler retries the error: canRetry's answer */
    public final boolean supportsRetry(ConnectivityProvider connectionClass) {
        return canRetry(connectionClass);
    }

    public static final ProcessLaunchProvider NO_OP = new ProcessLaunchProvider() {
        @Override public final void dismissDialog(ConnectivityProvider connectionClass) {
            // No operation.
        }
    };

    public static final ProcessLaunchProvider ALWAYS_TRUE = new ProcessLaunchProvider() {
        @Override
        public final boolean canRetry(ConnectivityProvider connectionClass) {
            return true;
        }
    };

    /**
     * Separate from the one-argument canRetry; ALWAYS_TRUE does not override this one, so it still
     * returns false.
     */
    public boolean canRetry(ConnectivityProvider connectionClass, ConnectivityProvider.State wrapperChecker) {
        return false;
    }

}
