/*
 * Signs the user in from the login screen. A worker thread exchanges the name and password for a
 * token through SignInService, then passes that token to the native backend sign-in. On success it
 * stores the token, the video session id and the user name in LoginRepository. On failure it shows
 * the error and re-enables the button. The result is always handled on the main thread.
 */
package com.bt.tve.otg.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.R;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import signin.SignInService;

/**
 * The sign-in of LoginActivity: the user's name and password go to the sign-in service, whose
 * access token signs this device in to the backend (whose answer gives the video session id); the activity closes once the user is logged in.
 */
public class LoginFragment extends Fragment {
    private static final String TAG = "LoginFragment";
    private EditText username;
    private EditText password;
    private Button loginButton;
    private TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        username = view.findViewById(R.id.login_username);
        password = view.findViewById(R.id.login_password);
        loginButton = view.findViewById(R.id.login_button);
        errorText = view.findViewById(R.id.login_error);
        // The user name is trimmed, but the password is sent exactly as typed.
        loginButton.setOnClickListener(v -> signIn(username.getText().toString().trim(), password.getText().toString()));
        return view;
    }

    private void signIn(String user, String pass) {
        // The button stays disabled while a sign-in runs, so a second tap cannot start another.
        // Only a failure enables it again.
        loginButton.setEnabled(false);
        errorText.setVisibility(View.GONE);
        // The app's package name serves as the client id sent to the backend.
        String clientId = requireContext().getPackageName();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error = null;
            try {
                String token = SignInService.signIn(user, pass);
                StringBuilder out = new StringBuilder();
                // A non-zero return means the backend refused. In that case, out holds its answer,
                // read as a ConnectivityProvider for its message; if nothing can be read from it,
                // the raw text becomes the error.
                if (Jni.bt_authenticate_saf(token, clientId, user, out) != 0) {
                    ConnectivityProvider response = JsonUtils.fromJson(out.toString(), ConnectivityProvider.class);
                    error = response != null ? response.getMessage() : out.toString();
                } else {
                    LoginRepository.setAccessToken(token);
                    // On success, out holds a JSON object. Its "vsid" field may be missing, which
                    // stores a null session id.
                    JsonElement vsid = JsonParser.parseString(out.toString()).getAsJsonObject().get("vsid");
                    LoginRepository.setVideoSessionId(vsid != null ? vsid.getAsString() : null);
                }
            } catch (SignInService.SignInException e) {
                error = e.getMessage();
            }
            // An effectively final copy of the error, which the posted lambda needs.
            String failure = error;
            main.post(() -> onSignInResult(user, failure));
        }, TAG).start();
    }

    private void onSignInResult(String user, String error) {
        if (error != null) {
            Log.w(TAG, "Sign-in failed: " + error);
            // The error is also published through LoginRepository.loginError, with null as its
            // first argument, for whoever observes sign-in failures.
            LoginRepository.loginError.setValue(new LoginRepository.LoginError(null, error));
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            loginButton.setEnabled(true);
            return;
        }
        // The progress first: during a retry a change of type would not stand
        LoginRepository.updateLoginProgress(LoginRepository.LoginProgress.COMPLETE, "signIn");
        // The user name is stored before the login type changes to LOGGED_IN.
        LoginRepository.setUserName(user);
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "signIn " + user);
    }
}
