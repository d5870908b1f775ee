package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error handler for failed cast playback. Both callbacks first call RatingCompat on the manager.
 */
public final class NotificationCenterFunctionalObserver$PlaybackErrorHandler extends ProcessLaunchProvider {
    NotificationCenterFunctionalObserver$PlaybackErrorHandler() {
    }

    @Override // o.ProcessLaunchProvider
    public final boolean onAction(ConnectivityProvider connectivityProvider, ConnectivityProvider.ActionType action) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        Intrinsics.checkNotNullParameter(action, "");
        NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
        NotificationCenterFunctionalObserver.RatingCompat();
        // The error counts as handled only for the NONE or CLOSE action. Any other action returns
        // false.
        return action == ConnectivityProvider.ActionType.NONE || action == ConnectivityProvider.ActionType.CLOSE;
    }

    @Override // o.ProcessLaunchProvider
    public final void onClose(ConnectivityProvider connectivityProvider) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
        NotificationCenterFunctionalObserver.RatingCompat();
    }
}
