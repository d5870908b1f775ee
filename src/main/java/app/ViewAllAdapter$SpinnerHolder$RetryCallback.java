/*
 * Error-screen callback for the view-all grid: a retry request or the NONE action asks the
 * adapter's fragment to load more data, and a close request or the CLOSE action closes the error
 * screen through the application. It accepts every error it is offered, and it keeps the adapter
 * only to reach that fragment.
 */
package app;

import com.bt.tve.otg.TVEApplication;

import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

public final class ViewAllAdapter$SpinnerHolder$RetryCallback extends ProcessLaunchProvider {
    private ViewAllAdapter size;

    ViewAllAdapter$SpinnerHolder$RetryCallback(ViewAllAdapter size2) {
        this.size = size2;
    }

    @Override
    public final void onRetry(ConnectivityProvider errorInfo) {
        ViewAllAdapter.getTabConfig(this.size).loadMoreData();
    }

    @Override
    public final void onClose(ConnectivityProvider errorInfo) {
        TVEApplication.getInstance().closeErrorScreen();
    }

    @Override
    public final boolean onAction(ConnectivityProvider errorInfo, ConnectivityProvider.ActionType actionMode) {
        switch (actionMode) {
            case CLOSE:
                TVEApplication.getInstance().closeErrorScreen();
                return true;
            case NONE:
                ViewAllAdapter.getTabConfig(this.size).loadMoreData();
                return true;
            // Any other action type is reported as not handled.
            default:
                return false;
        }
    }

    @Override
    public final boolean canHandle(ConnectivityProvider errorInfo) {
        return true;
    }
}
