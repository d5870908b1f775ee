package app;

public final class ViewAllAdapter$SpinnerHolder$RetryCallback extends ErrorCallback {
    private ViewAllAdapter size;

    ViewAllAdapter$SpinnerHolder$RetryCallback(ViewAllAdapter size2) {
        this.size = size2;
    }

    @Override
    public final void onRetry(ErrorInfo errorInfo) {
        // Retry reloads through the adapter's tab config rather than the adapter itself.
        ViewAllAdapter.getTabConfig(this.size).reload();
    }

    @Override
    public final void onClose(ErrorInfo errorInfo) {
        AppContext.getInstance().dismiss();
    }

    @Override
    public final boolean onAction(ErrorInfo errorInfo, ErrorInfo.ActionMode actionMode) {
        // NONE retries and CLOSE dismisses; any other action is left unhandled by returning false.
        switch (actionMode) {
            case CLOSE:
                AppContext.getInstance().dismiss();
                return true;
            case NONE:
                ViewAllAdapter.getTabConfig(this.size).reload();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onHandled(ErrorInfo errorInfo) {
        return true;
    }
}
