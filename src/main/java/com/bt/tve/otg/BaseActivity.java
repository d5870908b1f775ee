package com.bt.tve.otg;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.PermissionHelper;


import o.DeleteBarView;
import o.LocationPermissions;
import o.DownloadsViewModel;
import o.RestartHandler;

/**
 * Base of the app's screens: knows whether it is paused or has saved its state, and where its
 * content starts below the action bar.
 */
public class BaseActivity extends AppCompatActivity implements RestartHandler, core.TrackedActivity {
    /** True once the state is saved, when fragment transactions may no longer be committed. */
    public boolean activityStateSaved = false;
    /** Set by the TV guide while it lets the screen turn (it locks phones to portrait otherwise). */
    public boolean orientationUnlocked;
    /** True when the cast library failed to load, so no cast button is offered. */
    protected boolean castUnavailable = false;
    private boolean paused = true;
    /** The screen's delete bar (o.DeleteBarView), looked up once by the list that edits. */
    public DeleteBarView deleteBarView;
    /** What the Edit action of the action bar does; null while there is none. */
    private View.OnClickListener editButtonListener;
    /** The downloads that the screen's lists show and change */
    public DownloadsViewModel downloadsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens' fragments go to the activity that the application holds as current
        TVEApplication.getInstance().setCurrentActivity(this);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front is the current one again, e.g. the main screen after a sign-in
        TVEApplication.getInstance().setCurrentActivity(this);
        paused = false;
        activityStateSaved = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && com.bt.tve.otg.location.LocationChecker.instance != null) {
            // The location permission's prompt (request code 0) is answered, so it no longer holds the checks back: a
            // result other than OK or cancelled only clears the checker's prompt flag
            com.bt.tve.otg.location.LocationChecker.instance.handleActivityResult(RESULT_FIRST_USER);
        }
        LocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        if (PermissionHelper.isPermissionRequestCode(requestCode)) {
            PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults);
        }
    }

    /** The user's answer to turning location services on (request code 1) goes to the location check, as the cast controller's does. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            com.bt.tve.otg.location.LocationChecker.getInstance().handleActivityResult(resultCode);
        }
    }

    /** Tells the callback whether Google Play services can be used here: an Amazon device does not support them. */
    public void checkApiAvailability(com.bt.tve.otg.location.ApiAvailability.Callback callback) {
        if ("AMAZON".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            callback.onUnsupported();
        } else if (com.bt.tve.otg.util.GoogleApiHelper.isAvailable(this)) {
            callback.onAvailable();
        } else {
            callback.onUnavailable();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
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

    /** Shows the Edit action in the action bar, or takes it away. */
    public void setEditButton(boolean visible, View.OnClickListener listener) {
        editButtonListener = visible ? listener : null;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.removeItem(R.id.action_edit);
        if (editButtonListener != null) {
            menu.add(Menu.NONE, R.id.action_edit, Menu.NONE, R.string.action_edit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit && editButtonListener != null) {
            View actionView = findViewById(R.id.action_edit);
            editButtonListener.onClick(actionView != null ? actionView : getWindow().getDecorView());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCastUnavailable(boolean unavailable) {
        castUnavailable = unavailable;
        invalidateOptionsMenu();
    }
}
