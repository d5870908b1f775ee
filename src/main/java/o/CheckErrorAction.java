/*
 * Handles a CheckResult for a DownloadsFragment. A failed result has its error shown through
 * ErrorPresenter with a new ErrorHandlerEvent, and a successful one runs the fragment's success
 * step; Unit is returned either way.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckErrorAction extends Lambda implements Function1 {
    private DownloadsFragment controller;

    @Override
    public final Object invoke(Object f) {
        CheckResult obj = (CheckResult) f;
        if (!obj.success) {
            ErrorPresenter.showError(obj.error, new ErrorHandlerEvent(), false);
        } else {
            DownloadsFragment.onCheckSucceeded(controller);
        }
        return Unit.INSTANCE;
    }

    CheckErrorAction(DownloadsFragment concurrentServerCheckController) {
        super(1);
        controller = concurrentServerCheckController;
    }
}
