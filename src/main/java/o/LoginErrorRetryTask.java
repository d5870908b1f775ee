package o;

import com.bt.tve.otg.login.LoginRepository;

/** Tries again to show a login error, once the screen in front may be the main one. */
final class LoginErrorRetryTask implements Runnable {
    private final LoginRepository.LoginError error;
    private final boolean userTriggered;
    private final int retries;

    LoginErrorRetryTask(LoginRepository.LoginError error, boolean userTriggered, int retries) {
        this.error = error;
        this.userTriggered = userTriggered;
        this.retries = retries;
    }

    @Override
    public void run() {
        LoginErrorDialogFragment.Companion.showError(error, userTriggered, retries + 1);
    }
}
