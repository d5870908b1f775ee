/*
 * Runs as a coroutine body that tells the native layer to stop casting, with no state change or
 * result handling on the Java side. invoke builds a fresh instance through create and runs it in
 * one step, because the body never suspends.
 */
package o;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.cast.CastManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationCenterFunctionalObserver$StopCastingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotificationCenterFunctionalObserver$StopCastingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (resumeResult instanceof kotlin.Result.Failure) {
            // A failed resume value is rethrown before the native call, so casting is not stopped
            // then.
            throw sneakyThrow(((kotlin.Result.Failure) resumeResult).exception);
        }
        new ResponseParser(CastManager.TAG);
        // Runs on the coroutine's own thread; playback state is not touched here and nothing is
        // posted to the handler.
        Jni.bt_stop_casting();
        return Unit.INSTANCE;
    }

    public NotificationCenterFunctionalObserver$StopCastingCoroutine(Continuation<? super NotificationCenterFunctionalObserver$StopCastingCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new NotificationCenterFunctionalObserver$StopCastingCoroutine((Continuation) continuation);
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception escape without being declared.
        throw (T) thrown;
    }
}
