package o;

import com.bt.tve.otg.login.LoginRepository;

public final class LoginResultHandler implements ValueObserver {
    @Override // o.ValueObserver
    public final void onChanged(Object obj) {
        // Live login results pass false, while the replay in LoginCheckRunnable passes true.
        this.activity.onLoginResult((LoginRepository.LoginResult) obj, false);
    }

    public LoginResultHandler(com.bt.tve.otg.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private com.bt.tve.otg.MainActivity activity;
}
