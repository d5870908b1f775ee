package o;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

/**
 * The login state that a screen observes: the sign-in's token (which the debug panel's action
 * invalidates), the login errors, and the login and logout that the screen asks for.
 */
public class LoginViewModel extends ViewModel {
    private static final String TAG = "LoginViewModel";
    /** The access token of the sign-in, when the view model was made */
    public String loginJwt = LoginRepository.getAccessToken();
    /** A token that has expired; the sign-in keeps none */
    public String expiredJwt;
    public final MutableLiveData<LoginRepository.LoginError> loginErrors = LoginRepository.loginError;

    /** Opens the sign-in, also while signed in when force; reason tells the log which path asked. */
    public static void login(LoginViewModel viewModel, boolean force, int reason) {
        Log.d(TAG, "login force:" + force + " reason:" + reason);
        LoginRepository.startLogin(true, force);
    }

    /** The error's dialog has shown it, so it no longer stands. */
    public static void onErrorShown(LoginRepository.LoginError error) {
        if (LoginRepository.loginError.getValue() == error) {
            LoginRepository.loginError.setValue(null);
        }
    }

    public void setState(LoginRepository.LoginProgress state, String reason) {
        LoginRepository.updateLoginProgress(state, reason);
    }
}
