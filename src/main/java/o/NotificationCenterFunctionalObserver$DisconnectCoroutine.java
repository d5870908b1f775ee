package o;

import com.bt.tve.otg.Jni;

/**
 * Coroutine that asks native code to drop the cast device connection. It posts no state change
 * afterwards.
 */
final class NotificationCenterFunctionalObserver$DisconnectCoroutine extends onReceiveOtherAction implements setContentDescription {
    private int label;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke runs a new instance, so one object can be launched again without sharing
        // label state.
        return ((NotificationCenterFunctionalObserver$DisconnectCoroutine) (Object) create((ScopeHandle) obj, (getWidthInPixels) continuation)).invokeSuspend(startSession.IconCompatParcelizer);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        onReceiveActionForward coroutineSingletons = onReceiveActionForward.COROUTINE_SUSPENDED;
        if (obj instanceof notifySessionSuspended.read) {
            throw sneakyThrow(((notifySessionSuspended.read) obj).IconCompatParcelizer);
        }
        new serialize();
        Jni.bt_disconnect_cast_device();
        return startSession.IconCompatParcelizer;
    }

    NotificationCenterFunctionalObserver$DisconnectCoroutine(getWidthInPixels<? super NotificationCenterFunctionalObserver$DisconnectCoroutine> continuation) {
        super(2, (getWidthInPixels) continuation);
    }

    @Override
    public final getWidthInPixels<startSession> create(Object obj, getWidthInPixels<?> continuation) {
        return (getWidthInPixels) new NotificationCenterFunctionalObserver$DisconnectCoroutine((getWidthInPixels) continuation);
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
