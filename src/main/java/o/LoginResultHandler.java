/*
 * Observer that forwards each login result it receives to the held MainActivity, flagged false,
 * unlike LoginCheckRunnable's replay, which passes true.
 */
package o;

import androidx.lifecycle.Observer;

import com.bt.tve.otg.login.LoginRepository;

public final class LoginResultHandler implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.activity.onLoginResult((LoginRepository.LoginResult) obj, false);
    }

    public LoginResultHandler(com.bt.tve.otg.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private com.bt.tve.otg.MainActivity activity;
}
