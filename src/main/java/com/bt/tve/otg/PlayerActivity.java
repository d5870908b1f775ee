package com.bt.tve.otg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.reporting.ErrorActions;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.AnalyticsEvent;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.AppState;

import app.ContextProvider;
import app.PlayerFragment;
import app.VodPlayerFragment;
import com.bt.tve.otg.location.LocationChecker;
import o.DownloadsViewModel;
import o.OfflinePlayerFragment;
import o.PlayerActionCallback;
import o.ProcessLaunchProvider;
import o.SecondScreenManager;
import player.LivePlayerFragment;

/**
 * The player screen. It hosts the player fragment that its launch names (its extras are the
 * fragment's arguments), watches for external displays, and ends playback with an error when the
 * content may not be shown on them.
 */
public class PlayerActivity extends BaseActivity {
    public static final String TAG = PlayerActivity.class.getSimpleName();
    /** The extra that names where playback was started from. */
    public static final String PARAM_LAUNCH_SOURCE = "PARAM_LAUNCH_SOURCE";
    /** The error that stopped playback, or null. */
    public ConnectivityProvider playerError;
    /** Playback goes on when the screen stops; the fragment reads it as it starts. */
    public boolean keepPlaying = false;
    /** True while one player fragment makes way for another. */
    public boolean isSwitchingPlayer = false;
    /** True once the player has been left. */
    public boolean playerExited = false;
    /** The hosted player fragment, or null once it has gone. */
    public Fragment playerFragment;
    private State state;
    private SecondScreenManager secondScreenManager;

    /** Starts the player screen with the player fragment's arguments as its extras. */
    public static void start(Bundle arguments, String launchSource) {
        Context context = ContextProvider.get();
        Intent intent = new Intent(context, PlayerActivity.class).putExtras(arguments)
                .putExtra(PARAM_LAUNCH_SOURCE, launchSource).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the player screen plays this content or this download now. */
    public static boolean isPlaying(String contentId) {
        Intent intent = playingIntent();
        return intent != null && contentId != null && (contentId.equals(intent.getStringExtra("PARAM_ASSET_ID"))
                || contentId.equals(intent.getStringExtra("param_download_id")));
    }

    /** Whether the player screen plays this download now. */
    public static boolean isOfflineContentPlaying(String downloadId) {
        Intent intent = playingIntent();
        return intent != null && downloadId != null && downloadId.equals(intent.getStringExtra("param_download_id"));
    }

    private static Intent playingIntent() {
        PlayerActivity activity = AppState.getInstance().playerActivity;
        return activity == null || activity.isFinishing() ? null : activity.getIntent();
    }

    /**
     * The entry point that the players reach with a key pair and their arguments: the activity in
     * args[0], the playback state in args[1] and who tells it in args[2] (key 1218809581). The
     * other keys name members through tables that are blank here; they reach nothing.
     */
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        switch (key) {
            case 1218809581:
                ((PlayerActivity) args[0]).setState((State) args[1], (String) args[2]);
                return null;
            default:
                return null;
        }
    }

    final void setState(State newState, String reason) {
        Log.d(TAG, "State " + this.state + " to " + newState + " from " + reason);
        this.state = newState;
    }

    /** The player keeps to landscape while its fragment asks for it. */
    public void setLandscape(boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** The player's picture was zoomed to fill the screen, or back to fit. */
    public void onZoomChanged(boolean zoomed) {
        Analytics.track(AnalyticsEvent.PLAY_ZOOM, zoomed ? "zoomed" : "fit");
    }

    /** Leaves the player, logging why. */
    public void exitWithMessage(String reason) {
        Log.d(TAG, "Exiting player: " + reason);
        playerExited = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        AppState.getInstance().playerActivity = this;
        secondScreenManager = new SecondScreenManager(this);
        // A back press goes to the player first (the on-demand one's menu and overlays), else it leaves the
        // player as the overlay's back link does (released, its play point kept), or closes a screen with none
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!(playerFragment instanceof PlayerFragment)) {
                    finish();
                } else if (!((PlayerFragment) playerFragment).onBackPressed()) {
                    ((PlayerFragment) playerFragment).exitPlayer(true, "Back pressed");
                }
            }
        });
        // A screen that may not show playback starts none
        if (savedInstanceState != null || playerError != null) {
            return;
        }
        String downloadId = getIntent().getStringExtra("param_download_id");
        if (downloadId != null) {
            // A download plays with its record from the download database
            new ViewModelProvider(this).get(DownloadsViewModel.class).getDownload(downloadId).observe(this, result -> {
                Bundle arguments = new Bundle(getIntent().getExtras());
                if (result.data != null) {
                    arguments.putParcelable("download_item", result.data);
                }
                showPlayer(new OfflinePlayerFragment(), arguments);
            });
            return;
        }
        // A channel plays in the live player, anything else in the on-demand one
        PlayerFragment player = LivePlayerFragment.getChannel(getIntent().getExtras()) != null
                ? new LivePlayerFragment() : new VodPlayerFragment();
        showPlayer(player, getIntent().getExtras());
        // A stream plays once the location check allows it
        LocationChecker.getInstance().checkLocation(new LocationChecker.LocationCheckListener() {
            @Override
            public void onLocationCheckSuccess() {
                if (player instanceof LivePlayerFragment) {
                    ((LivePlayerFragment) player).onLocationReady();
                } else {
                    ((VodPlayerFragment) player).onLocationReady();
                }
            }

            @Override
            public void onLocationCheckFailure(ConnectivityProvider errorResponse) {
                showError(errorResponse, new PlayerActionCallback(PlayerActivity.this));
            }
        }, true);
    }

    /** Hosts the player fragment, its arguments those of the player screen's launch. */
    private void showPlayer(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        playerFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.player_fragment_container, fragment, "player_tag").commitAllowingStateLoss();
    }

    /** The player fragment hears when the screen goes into picture-in-picture and when it leaves it. */
    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPictureInPicture, newConfig);
        if (playerFragment instanceof PlayerFragment) {
            if (inPictureInPicture) {
                ((PlayerFragment) playerFragment).onPictureInPictureModeEnter();
            } else {
                ((PlayerFragment) playerFragment).onPictureInPictureModeExit();
            }
        }
    }

    /** The player fragment hears when the screen goes into multi-window mode and when it leaves it. */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindow, Configuration newConfig) {
        super.onMultiWindowModeChanged(inMultiWindow, newConfig);
        if (playerFragment instanceof PlayerFragment) {
            if (inMultiWindow) {
                ((PlayerFragment) playerFragment).onMultiWindowModeEnter();
            } else {
                ((PlayerFragment) playerFragment).onMultiWindowModeExit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (AppState.getInstance().playerActivity == this) {
            AppState.getInstance().playerActivity = null;
        }
        super.onDestroy();
    }

    /** Stops playback because of the screen mirroring error, which closes the player when dismissed. */
    public void notifySecondScreen(ConnectivityProvider error) {
        playerError = error;
        ErrorReporter.report(error, new ErrorActions() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    /** Shows an error raised while the player is in front; the handler answers its buttons. */
    public void showError(ConnectivityProvider error, ProcessLaunchProvider handler) {
        playerError = error;
        ErrorReporter.report(error, new ErrorActions() {
            @Override
            public boolean isRetryable() {
                return handler.canRetry(error);
            }

            @Override
            public void onRetry() {
                handler.onRetry(error);
            }

            @Override
            public void onDismiss() {
                handler.onBack(error);
            }

            @Override
            public boolean onAction(ConnectivityProvider e, ConnectivityProvider.ActionType a) {
                return handler.onAction(e, a);
            }
        });
    }

    /** The name o/ErrorHandler gives it on the activity that hosts errors: showError */
    public void handleError(ConnectivityProvider error, ProcessLaunchProvider handler) {
        showError(error, handler);
    }

    public enum State {
        PLAYING
    }
}
