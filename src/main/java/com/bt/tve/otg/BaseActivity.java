package com.bt.tve.otg;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bt.tve.otg.reporting.ErrorReporter;

/**
 * Base of the app's screens: knows whether it is paused or has saved its state, and where its
 * content starts below the action bar.
 */
public class BaseActivity extends AppCompatActivity {
    /** True once the state is saved, when fragment transactions may no longer be committed. */
    public boolean activityStateSaved = false;
    /** True when the cast library failed to load, so no cast button is offered. */
    protected boolean castUnavailable = false;
    private boolean paused = true;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        activityStateSaved = false;
        ErrorReporter.setScreen(this);
    }

    @Override
    protected void onPause() {
        paused = true;
        ErrorReporter.setScreen(null);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        activityStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /** @return true while the activity is not resumed */
    public final boolean isPaused() {
        return paused;
    }

    /** @return the height above the content: the action bar's while it shows */
    public int getContentOffset() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null && actionBar.isShowing() ? actionBar.getHeight() : 0;
    }

    public void setCastUnavailable(boolean unavailable) {
        castUnavailable = unavailable;
        invalidateOptionsMenu();
    }
}
