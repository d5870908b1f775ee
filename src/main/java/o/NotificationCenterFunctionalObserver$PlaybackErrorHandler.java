/*
 * The playback coroutine passes this to ErrorDialogs.show when casting fails. Its constructor is
 * package-private, so only classes in package o can create one.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.cast.CastManager;

/**
 * Error handler for failed cast playback. Both callbacks first end the manager's pending load.
 */
public final class NotificationCenterFunctionalObserver$PlaybackErrorHandler extends ProcessLaunchProvider {
    NotificationCenterFunctionalObserver$PlaybackErrorHandler() {
    }

    @Override // o.ProcessLaunchProvider
    public final boolean onAction(ConnectivityProvider connectivityProvider, ConnectivityProvider.ActionType action) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        Intrinsics.checkNotNullParameter(action, "");
        CastManager unused = CastManager.INSTANCE;
        CastManager.setLoading(false);
        // True only for NONE and CLOSE; for any other action type it returns false after loading
        // is cleared.
        return action == ConnectivityProvider.ActionType.NONE || action == ConnectivityProvider.ActionType.CLOSE;
    }

    @Override // o.ProcessLaunchProvider
    public final void onClose(ConnectivityProvider connectivityProvider) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        CastManager unused = CastManager.INSTANCE;
        CastManager.setLoading(false);
    }
}
