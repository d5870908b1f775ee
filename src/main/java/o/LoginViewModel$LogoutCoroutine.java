package o;

import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.tasks.AsyncTaskRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A confirmed logout, run in the view model's scope: the backend's sign-out, after which the user
 * is logged out; cleanWebViewCookies also drops the sign-in's cookies.
 */
public final class LoginViewModel$LogoutCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LoginViewModel viewModel;
    private final boolean cleanWebViewCookies;

    public LoginViewModel$LogoutCoroutine(LoginViewModel viewModel, boolean cleanWebViewCookies, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.cleanWebViewCookies = cleanWebViewCookies;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new AsyncTaskRunner(new LoginManager.LogoutTask(LoginManager.getInstance())).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        if (cleanWebViewCookies) {
            LoginManager.clearSession();
        }
        return Unit.INSTANCE;
    }
}
