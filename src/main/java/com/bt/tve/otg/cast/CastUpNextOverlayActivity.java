/*
 * Shows an UpNextFragment full screen while a cast session runs, and closes itself once
 * CastManager reports any state other than connected. The listener is registered in onCreate and
 * removed in onDestroy, which also calls CastManager.release.
 */
package com.bt.tve.otg.cast;

import android.os.Bundle;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;

import app.UpNextFragment;

/**
 * UpNext Activity for Cast
 * Finishes when the cast connection is no longer connected
 */
public class CastUpNextOverlayActivity extends BaseActivity implements CastManager.CastStateListener {

    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_up_next_overlay);

        // On recreation the fragment manager restores the fragment itself, so it is only added on
        // a fresh start; the launching intent's extras become its arguments.
        if (savedInstanceState == null) {
            UpNextFragment fragment = new UpNextFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_activity_cast_up_next_overlay, fragment, fragment.getClass().getName())
                    .commit();
        }

        CastManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        CastManager.getInstance().removeListener(this);
        CastManager.getInstance().release();

        super.onDestroy();
    }


    @Override
    public final void onCastStateChanged(CastManager.CastState newState) {
        // Every state except CONNECTED finishes the screen.
        if (!newState.equals(CastManager.CastState.CONNECTED)) {
            finish();
        }
    }
}
