/*
 * Makes the held MainActivity the application's current activity, then hands it the login view
 * model's latest login result. If no result has been posted yet, it records a device management
 * page view and shows that screen instead.
 */
package o;

import com.bt.tve.otg.TVEApplication;

import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.login.LoginRepository;

public final class LoginCheckRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        TVEApplication.getInstance().setCurrentActivity(mainActivity);
        LoginRepository.LoginResult loginResult = mainActivity.loginViewModel.loginResult.getValue();
        if (loginResult != null) {
            // The true flag marks this as a replay of a stored result; LoginResultHandler passes
            // false for live results.
            mainActivity.onLoginResult(loginResult, true);
        } else {
            PageTracker.trackPage(Page.DEVICE_MGMT);
            DeviceManagementScreen screen = new DeviceManagementScreen();
            FragmentPresenter.show(screen, true, screen.getClass().getName());
        }
    }

    public LoginCheckRunnable(com.bt.tve.otg.MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private com.bt.tve.otg.MainActivity activity;
}
