/*
 * Error handler whose callbacks only clear the cast manager's loading flag. onAction returns false
 * for every action type, while the playback handler returns true for NONE and CLOSE.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.cast.CastManager;

public final class NotificationCenterFunctionalObserver$NoopErrorHandler extends ProcessLaunchProvider {
    public NotificationCenterFunctionalObserver$NoopErrorHandler() {
    }

    @Override // o.ProcessLaunchProvider
    public final boolean onAction(ConnectivityProvider connectivityProvider, ConnectivityProvider.ActionType action) {
        // Both arguments must be non-null; the checks throw otherwise.
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        Intrinsics.checkNotNullParameter(action, "");
        CastManager unused = CastManager.INSTANCE;
        CastManager.setLoading(false);
        return false;
    }

    @Override // o.ProcessLaunchProvider
    public final void onClose(ConnectivityProvider connectivityProvider) {
        Intrinsics.checkNotNullParameter(connectivityProvider, "");
        CastManager unused = CastManager.INSTANCE;
        CastManager.setLoading(false);
    }
}
