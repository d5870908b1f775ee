package com.bt.tve.otg;

import android.os.Bundle;

import com.bt.tve.otg.login.LoginFragment;
import com.bt.tve.otg.login.LoginRepository;

import o.LoginProgressObserver;

/**
 * The activity for user logins.
 */
public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity";
    /** How others open the login screen (with PARAM_RETRY to sign in again after an error) */
    public static final Options Options = new Options();

    public static final class Options {
    }

    /**
     * Called by the system when the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A completed sign-in ends the login screen
        LoginRepository.loginProgress.observe(this, new LoginProgressObserver(this)::invoke);

        // Added only on a fresh start, because after recreation the restored fragment is already
        // present and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Add fragment
            LoginFragment fragment = new LoginFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.login_content, fragment)
                    .commit();
        }
    }

}
