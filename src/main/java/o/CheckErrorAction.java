package o;

final class CheckErrorAction extends getStopLiveStreamDrawableResId implements getCount {
    private DownloadsFragment controller;

    @Override
    public final Object invoke(Object f) {
        CheckResult obj = (CheckResult) f;
        // On failure the error is shown and onCheckSucceeded is never called.
        if (!obj.success) {
            ErrorPresenter.showError(obj.error, new ErrorHandlerEvent(), false);
        } else {
            DownloadsFragment.onCheckSucceeded(controller);
        }
        return startSession.IconCompatParcelizer;
    }

    CheckErrorAction(DownloadsFragment concurrentServerCheckController) {
        super(1);
        controller = concurrentServerCheckController;
    }
}
