package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that sends an authenticate command to the cast receiver with the access token,
 * username and vsid, then marks the manager READY.
 */
final class NotificationCenterFunctionalObserver$AuthenticateCoroutine extends SuspendLambda implements Function2 {
    private int label;
    private Object scope;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance bound to the given scope and runs it once, resumed
        // with the unit value.
        return ((NotificationCenterFunctionalObserver$AuthenticateCoroutine) (Object) create((ScopeHandle) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in on resume is rethrown before any work, so nothing is posted
        // to the handler.
        if (obj instanceof kotlin.Result.Failure) {
            throw sneakyThrow(((kotlin.Result.Failure) obj).exception);
        }
        ScopeHandle coroutineScope = (ScopeHandle) this.scope;
        LoginRepository loginRepository = LoginRepository.write;
        final String accessToken = LoginRepository.AudioAttributesImplApi21Parcelizer();
        // With no token the authenticate message is skipped and only logged, but READY is still
        // posted below.
        if (accessToken != null) {
            // Username and vsid are read when the runnable runs on the handler thread, not when
            // the coroutine body runs.
            NotificationCenterFunctionalObserver.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
                    addSessionManagerListener pair = new addSessionManagerListener<>("command", "authenticate");
                    addSessionManagerListener pair2 = new addSessionManagerListener<>("accessToken", accessToken);
                    LoginRepository loginRepository2 = LoginRepository.write;
                    String username = LoginRepository.onCustomAction();
                    addSessionManagerListener pair3 = new addSessionManagerListener<>("username", username);
                    LoginRepository loginRepository3 = LoginRepository.write;
                    String vsid = LoginRepository.MediaMetadataCompat();
                    NotificationCenterFunctionalObserver.read(OuterHighlightDrawable.AudioAttributesCompatParcelizer(pair, pair2, pair3, new addSessionManagerListener("vsid", vsid)));
                }
            });
        } else {
            Log.w(NotificationCenterFunctionalObserver.MediaBrowserCompatMediaItem(), "Failed to get accessToken for cast");
        }
        // Posted after the authenticate runnable on the same handler, so READY always follows the
        // message.
        NotificationCenterFunctionalObserver.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                NotificationCenterFunctionalObserver unused = NotificationCenterFunctionalObserver.INSTANCE;
                NotificationCenterFunctionalObserver.AudioAttributesCompatParcelizer(NotificationCenterFunctionalObserver.read.READY);
            }
        });
        return Unit.INSTANCE;
    }

    NotificationCenterFunctionalObserver$AuthenticateCoroutine(Continuation<? super NotificationCenterFunctionalObserver$AuthenticateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NotificationCenterFunctionalObserver$AuthenticateCoroutine coroutine = new NotificationCenterFunctionalObserver$AuthenticateCoroutine((Continuation) continuation);
        // The scope is kept only so invokeSuspend can read it.
        coroutine.scope = obj;
        return (Continuation) coroutine;
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
