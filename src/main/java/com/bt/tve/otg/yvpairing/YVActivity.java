/*
 * Starts and hosts the pairing flow with a box. The static entry point checks login, rewinds any
 * pairing fragments already on screen, and launches this activity with the pairing source in the
 * intent. onCreate reports the start and shows the first fragment. Back presses go to the pairing
 * fragment first, and finishing while the app is in the foreground is reported as abandoned.
 */
package com.bt.tve.otg.yvpairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.util.AppState;

import o.PairingFragment;
import o.PairingStartFragment;

public class YVActivity extends BaseActivity {
    /**
     * Returns false without launching when the user is not logged in, after prompting for login;
     * otherwise returns true once the intent is sent.
     */
    public static boolean startPairing(String source) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.promptLogin();
            LoginManager.showMessage(R.string.login_pairing);
            return false;  // Login not complete, pairing not started
        }
        Context context = TVEApplication.getInstance().getCurrentContext();
        // When this activity is already current, everything down to and including the first back
        // stack entry is popped. The flow then restarts from the start fragment instead of
        // stacking on top.
        if (context instanceof YVActivity) {
            //return to start of pairing fragments (if we were already there)
            FragmentManager fm = TVEApplication.getInstance().getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        Intent intent = new Intent(context, YVActivity.class);
        // onCreate reads this extra for the analytics start event.
        intent.putExtra("pairing_source", source);
        context.startActivity(intent);
        return true;
    }

    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The class name is used as both tag and back stack name; onBackPressed finds the pairing
        // fragment by this tag.
        transaction.add(R.id.content_activity_yv, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        boolean consumed = false;
        PairingFragment fragment = (PairingFragment) getSupportFragmentManager().findFragmentByTag(PairingFragment.class.getName());
        // Back is held while the pairing with the box runs
        if (fragment != null) {
            // A true result keeps the activity open instead of passing back to the default
            // handling.
            consumed = PairingFragment.handleBackPress();
        }
        if (!consumed)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yv);

        // Only on a fresh creation: after a recreate the fragment manager restores the fragments
        // itself, so adding again would duplicate the start fragment and report the start twice.
        if (savedInstanceState == null) {
            Analytics.track(Analytics.AnalyticsAction.YOUVIEW_PAIRING_STARTED, getIntent().getStringExtra("pairing_source"));
            showFragment(new PairingStartFragment(), false);
        }
    }

    @Override
    public void onPause() {
        // Leaving the pairing screen while the app is in the foreground counts as an abandoned pairing
        if(this.isFinishing() && !AppState.getInstance().isInBackground()) {
            Analytics.track(Analytics.AnalyticsAction.YOUVIEW_PAIRING_ABANDONED);
        }
        super.onPause();
    }
}
