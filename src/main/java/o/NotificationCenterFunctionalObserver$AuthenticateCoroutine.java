/*
 * Runs as a coroutine body that reads the stored access token and, if there is one, posts an
 * authenticate message with the token, user name and video session id to the cast manager's
 * handler. Either way, it then posts a switch of the cast state to CONNECTED. An Android Handler
 * runs posts from one thread in the order they were posted, so the authenticate message goes out
 * before the state change. The body never suspends, so one call to invokeSuspend finishes it.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.login.LoginRepository;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationCenterFunctionalObserver$AuthenticateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    /**
     * Set only by create from the scope passed to invoke; invokeSuspend casts it back to
     * CoroutineScope.
     */
    private Object scope;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so no state carries over between
        // calls, and runs it at once with Unit as the starting resume value.
        return ((NotificationCenterFunctionalObserver$AuthenticateCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value holds the exception of an earlier step; it is rethrown as it is,
        // not wrapped.
        if (resumeResult instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) resumeResult).exception);
        }
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LoginRepository loginRepository = LoginRepository.INSTANCE;
        // A null token sends nothing to the receiver and only logs a warning below.
        final String accessToken = LoginRepository.getAccessToken();
        if (accessToken != null) {
            CastManager.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    CastManager unused = CastManager.INSTANCE;
                    Pair<String, String> pair = new Pair<>("command", "authenticate");
                    Pair<String, String> pair2 = new Pair<>("accessToken", accessToken);
                    LoginRepository loginRepository2 = LoginRepository.INSTANCE;
                    // The user name and video session id are read inside the runnable, on the
                    // handler thread, so they reflect the repository when the post runs rather
                    // than when the token was read.
                    String username = LoginRepository.getUserName();
                    Pair<String, String> pair3 = new Pair<>("username", username);
                    LoginRepository loginRepository3 = LoginRepository.INSTANCE;
                    String vsid = LoginRepository.getVideoSessionId();
                    // The message has four keys: command, accessToken, username and vsid; Kotlin's
                    // mapOf keeps that insertion order.
                    CastManager.sendMessage(MapsKt.mapOf(pair, pair2, pair3, new Pair<>("vsid", vsid)));
                }
            });
        } else {
            Log.w(CastManager.TAG, "Failed to get accessToken for cast");
        }
        // Posted even when no token was found, so the state still reaches CONNECTED in that case.
        CastManager.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                CastManager unused = CastManager.INSTANCE;
                CastManager.setState(CastManager.CastState.CONNECTED);
            }
        });
        return Unit.INSTANCE;
    }

    public NotificationCenterFunctionalObserver$AuthenticateCoroutine(Continuation<? super NotificationCenterFunctionalObserver$AuthenticateCoroutine> continuation) {
        // Arity 2 matches the two arguments of invoke, the scope and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        NotificationCenterFunctionalObserver$AuthenticateCoroutine coroutine = new NotificationCenterFunctionalObserver$AuthenticateCoroutine((Continuation) continuation);
        coroutine.scope = scope;
        return (Continuation) coroutine;
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
