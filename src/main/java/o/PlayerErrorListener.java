package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import shared.DebugLog;

/** The panel's login JWT action: while logged in, raises the login error of an invalidated JWT. */
final class PlayerErrorListener implements View.OnClickListener {
    private final DebugFragment fragment;
    private final TextView action;

    PlayerErrorListener(DebugFragment fragment, TextView action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        DebugLog.log("DebugFrag", "Login JWT CTA clicked: " + action.getText());
        if (LoginRepository.isLoggedIn()) {
            LoginRepository.loginError.setValue(new LoginRepository.LoginError("Login JWT Invalidated", action.getText().toString()));
        }
    }
}
