package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same callbacks as the playback error handler, but no action is ever reported as handled.
 */
public final class NotificationCenterFunctionalObserver$NoopErrorHandler extends ProcessLaunchProvider {
    NotificationCenterFunctionalObserver$NoopErrorHandler() {
    }

    @Override // o.ProcessLaunchProvider
    public final boolean AudioAttributesCompatParcelizer(ConnectivityProvider connectivityProvider, ConnectivityProvider.RemoteActionCompatParcelizer action) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        Intrinsics.checkNotNullParameter(action, "");
        NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
        NotificationCenterFunctionalObserver.RatingCompat();
        // Always false, whatever the action, so callers treat the error as not handled here.
        return false;
    }

    @Override // o.ProcessLaunchProvider
    public final void write(ConnectivityProvider connectivityProvider) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
        NotificationCenterFunctionalObserver.RatingCompat();
    }
}
