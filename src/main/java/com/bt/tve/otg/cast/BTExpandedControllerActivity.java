/*
 * Customises the Cast framework's expanded controller screen and lets it act as an AppScreen for
 * the app. onCreate adjusts the root layout and loading indicator, then starts an image load for
 * the first button slot. onCreateOptionsMenu adds a cast button with a themed route dialog.
 * onResume records the screen as the current activity and, when launched with the preload extra,
 * fills the toolbar title and background from CastManager's current item. onPause and onResume
 * keep a paused flag for isPaused, and onActivityResult routes results to the Google API helper or
 * the location checker by request code.
 */
package com.bt.tve.otg.cast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;

import com.bt.tve.otg.AppScreen;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.location.LocationChecker;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.ActivityTracker;
import com.bt.tve.otg.util.GoogleApiHelper;
import com.bt.tve.otg.util.ImageLoader;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import o.CastImagePicker;

/**
 * An activity to control media that is cast to a remote receiver.
 */
public class BTExpandedControllerActivity extends ExpandedControllerActivity implements AppScreen {

    private static final String TAG = BTExpandedControllerActivity.class.getSimpleName();

    /**
     * Only set by initGoogleApi, so a result with request code 0 relies on that call having
     * happened first.
     */
    private GoogleApiHelper apiHelper;
    /**
     * True between onPause and the next onResume, and read through isPaused.
     */
    private boolean paused;

    /**
     * Set only for request code 1: true when that result was RESULT_OK, false for any other result
     * code.
     */
    protected boolean resultOk = false;

    public BTExpandedControllerActivity() {
        super();
    }

    @Override
    public final void initGoogleApi(GoogleApiHelper.ConnectionCallbacks callbacks) {
        Log.d(TAG, "Checking GoogleApiClient");
        // Each call replaces the helper, so later resolution results go to the newest helper and
        // its callbacks.
        apiHelper = new GoogleApiHelper(this, callbacks);
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult for " + requestCode + " with " + resultCode);
        // Request codes other than 0 and 1 are logged and otherwise ignored.
        switch (requestCode) {
            case 0:
                apiHelper.onResolutionResult(resultCode);
                break;
            case 1:
                resultOk = (resultCode == RESULT_OK);
                LocationChecker.getInstance().handleActivityResult(resultCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.expanded_controller_layout);
        if (rootLayout != null) {
            // Makes the root layout take the system window insets into account, so its content is
            // padded clear of the system bars.
            rootLayout.setFitsSystemWindows(true);
        }

        ProgressBar loadLbl = (ProgressBar) findViewById(R.id.loading_indicator);
        if (loadLbl != null) {
            // The existing layout params are changed in place; because this runs in onCreate, the
            // larger size applies from the first layout pass.
            loadLbl.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dotty_height_large);
            loadLbl.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dotty_width_large);
        }
        // Index 0 is the first of the controller's customizable button slots; its image view is
        // wrapped in a CastImageTarget and passed with it to CastMediaItem.loadImage.
        ImageView iv = getButtonImageViewAt(0);
        CastImageTarget target = new CastImageTarget(iv);
        CastMediaItem.loadImage(iv, target);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);

        // Use a custom dialog factory for the cast route dialog
        MenuItem mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        // The menu item's action provider is cast to MediaRouteActionProvider so that its route
        // dialog factory can be replaced.
        MediaRouteActionProvider mediaRouteActionProvider =
                (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
        mediaRouteActionProvider.setDialogFactory(new ThemeableMediaRouteDialogFactory());

        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public void onDestroy() {
        ActivityTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after super.onPause, so isPaused still reports false while the framework's own pause
        // handling runs.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen as the application's current activity each time it comes back to
        // the foreground.
        TVEApplication.getInstance().setCurrentActivity(this);
        paused = false;

        // Set up title and background when started with the preload extra
        Intent intent = getIntent();
        if (intent.hasExtra("param_preload")) {
            CastManager castManager = CastManager.getInstance();
            CastMediaItem currentItem = castManager.getCurrentItem();

            // With no current cast item, the title and images are left as the framework set them.
            if (currentItem != null) {
                Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
                if (tb != null) {
                    tb.setTitle(currentItem.getTitle());
                }

                AppCompatImageView backgroundImage = (AppCompatImageView) findViewById(R.id.background_image_view);
                AppCompatImageView placeholderImage = (AppCompatImageView) findViewById(R.id.background_place_holder_image_view);
                if (placeholderImage != null) {
                    // The placeholder is cleared and hidden so it does not cover the background
                    // image loaded below.
                    placeholderImage.setImageResource(android.R.color.transparent);
                    placeholderImage.setVisibility(View.GONE);
                }

                if (backgroundImage != null) {
                    ImageSource ims = currentItem.getImageSource();
                    if (ims != null) {
                        // Uses the wallpaper width of the CastImagePicker that the options
                        // providers register with the Cast framework.
                        ImageSource.ImageInfo imageInfo = ims.getSpecForWidth(CastImagePicker.getSizes()[0]);
                        // When the image source has no spec for that width, no background image is
                        // loaded here.
                        if (imageInfo != null) {
                            ImageLoader.load(backgroundImage, imageInfo.url);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Passing 0 clears every system UI visibility flag, so the status and navigation bars
            // are shown again each time the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }
}
