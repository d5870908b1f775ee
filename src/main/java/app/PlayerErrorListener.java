/*
 * Handles a click on the debug Login JWT action. It reads the JWT typed into the text view. If
 * that text matches the view model's current login JWT or its expired JWT, it posts the matching
 * LoginError to the view model's loginErrors; any other text posts nothing.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.login.LoginRepository.LoginError;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import o.DebugFragment;
import o.LoginViewModel;
import shared.DebugLog;


public final class PlayerErrorListener implements View.OnClickListener {
    private DebugFragment fragment;
    private TextView textView;

    public PlayerErrorListener(DebugFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        boolean isInvalidated;
        DebugFragment debugFragment = this.fragment;
        TextView textView = this.textView;
        ViewInstrumentation.onClick(view);
        // Without a login view model the click only logs an error.
        if (debugFragment.loginViewModel == null) {
            Log.e(DebugFragment.TAG, "Unable to perform any Login JWT action - mLoginViewModel is NULL!!");
        } else {
            DebugLog.log("DebugFrag", "Login JWT CTA clicked", textView.getText().toString());
            LoginViewModel loginViewModel = debugFragment.loginViewModel;
            String jwt = textView.getText().toString();
            Intrinsics.checkNotNullParameter(jwt, "");
            LoginRepository loginRepository = LoginRepository.INSTANCE;
            // The repository is initialised before the comparisons, although the instance itself
            // is not used here.
            LoginRepository.ensureInitialized();
            isInvalidated = Intrinsics.areEqual(loginViewModel.loginJwt, jwt);
            // The first match wins, so text equal to both JWTs is reported as invalidated. Both
            // branches post the view model's loginJwt, not the typed text.
            if (isInvalidated) {
                String loginJwt = loginViewModel.loginJwt;
                loginViewModel.loginErrors.postValue(new LoginError("Login JWT Invalidated", loginJwt, false));
            } else if (Intrinsics.areEqual(loginViewModel.expiredJwt, jwt)) {
                String loginJwt = loginViewModel.loginJwt;
                loginViewModel.loginErrors.postValue(new LoginError("Login JWT Expired", loginJwt, false));
            }
        }
    }
}
