package o;

import android.view.View;

import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.tasks.AsyncTaskRunner;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

/** A settings row's tap: the login row signs out when signed in, else starts the sign-in, as the drawer's login does. */
public final class SettingsClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final SettingsItem item;

    public SettingsClickListener(MenuAdapter adapter, SettingsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        if (item.method != RouteMethod.LOGIN) {
            return;
        }
        if (LoginManager.isLoggedIn()) {
            new AsyncTaskRunner(new LoginManager.LogoutTask(LoginManager.getInstance())).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        } else {
            LoginManager.getInstance().login();
        }
        adapter.notifyDataSetChanged();
    }
}
