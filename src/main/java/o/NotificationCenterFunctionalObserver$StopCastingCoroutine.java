package o;

import com.bt.tve.otg.Jni;

/**
 * Coroutine that asks native code to stop casting. It posts no state change and leaves the
 * connection as it is.
 */
final class NotificationCenterFunctionalObserver$StopCastingCoroutine extends onReceiveOtherAction implements setContentDescription {
    private int label;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke runs a new instance, so one object can be launched again without sharing
        // label state.
        return ((NotificationCenterFunctionalObserver$StopCastingCoroutine) (Object) create((ScopeHandle) obj, (getWidthInPixels) continuation)).invokeSuspend(startSession.IconCompatParcelizer);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        onReceiveActionForward coroutineSingletons = onReceiveActionForward.COROUTINE_SUSPENDED;
        if (obj instanceof notifySessionSuspended.read) {
            throw sneakyThrow(((notifySessionSuspended.read) obj).IconCompatParcelizer);
        }
        new serialize();
        Jni.bt_stop_casting();
        return startSession.IconCompatParcelizer;
    }

    NotificationCenterFunctionalObserver$StopCastingCoroutine(getWidthInPixels<? super NotificationCenterFunctionalObserver$StopCastingCoroutine> continuation) {
        super(2, (getWidthInPixels) continuation);
    }

    @Override
    public final getWidthInPixels<startSession> create(Object obj, getWidthInPixels<?> continuation) {
        return (getWidthInPixels) new NotificationCenterFunctionalObserver$StopCastingCoroutine((getWidthInPixels) continuation);
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
