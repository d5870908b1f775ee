/*
 * Turns an error view's callbacks into a single retry callback. A retry request and the NONE
 * action both invoke it. canRetry always reports true, and dismissDialog does nothing.
 */
package app;

import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LoadingViewHolderRetryListener extends ProcessLaunchProvider {
    private Function0<Unit> onRetry;

    LoadingViewHolderRetryListener(Function0<Unit> function0) {
        this.onRetry = function0;
    }

    @Override
    public final void onRetry(ConnectivityProvider errorResponse) {
        this.onRetry.invoke();
    }

    @Override
    public final boolean onAction(ConnectivityProvider errorResponse, ConnectivityProvider.ActionType errorKey) {
        // A null action type, like any action other than NONE, returns false and leaves the action
        // to the caller.
        if (errorKey == null) {
            return false;
        }
        switch (errorKey) {
            case NONE:
                this.onRetry.invoke();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean canRetry(ConnectivityProvider errorResponse) {
        return true;
    }

    @Override
    public final void dismissDialog(ConnectivityProvider errorResponse) {
    }
}
