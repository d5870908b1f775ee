package o;

import com.bt.tve.otg.cast.CastManager;

/**
 * The cast manager under the name that the first commit's newer callers and the
 * NotificationCenterFunctionalObserver$... classes give it: its INSTANCE is CastManager's.
 */
public final class NotificationCenterFunctionalObserver {
    public static final CastManager INSTANCE = CastManager.INSTANCE;

    private NotificationCenterFunctionalObserver() {
    }
}
