/*
 * Runs the on-screen controls for playing a downloaded video. The constructor binds the views from
 * the fragment root and its activity, and wires taps, the seek bar, the skip buttons and the
 * player menu. Every interaction that shows the controls posts hideControlsRunnable on one shared
 * Handler, so they hide again 5 s later. A locked screen has its own tap path, which shows only a
 * reduced bar. Each visibility change is passed through requestControls to the overlay state
 * manager held by the fragment's view model. Most view fields stay null unless the fragment has an
 * activity when the constructor runs.
 */
package app;

import o.AnalyticsEvent;

import com.bt.tve.otg.reporting.Analytics;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tv.common.reporting.Log;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ViewModelProvider;

import com.bt.tve.otg.cast.CastManager;

import o.AndroidLoggingInterface;
import o.BbfcRatingController;
import o.BbfcRatingView;
import o.ConnectivityProvider;
import o.ErrorHandler;
import o.ErrorHandlerEvent;
import o.OfflinePlayerFragment;
import o.ScreenLockCallback;
import player.AccessibilityConfig;
import player.InfoOverlay;
import player.PlayerMenuButton;
import player.PlayerMenuController;
import player.PlayerOverlayController;
import player.PlayerTouchListener;
import player.VideoHeaderView;

/**
 * Acts as click listener, lock callback, rating display for bbfcController and state listener for
 * the overlay state manager, so outside code drives it through these interfaces as well as through
 * its public methods.
 */
public final class OfflinePlayerControls implements View.OnClickListener,
        StandaloneInfoHost, ScreenLockCallback, BbfcRatingController.Display, PlayerOverlayStateManager.StateListener {
    private static final String TAG = "OfflineOverlayController";

    /**
     * True only while the user is dragging the seek bar; the seek bar listener below is the only
     * code here that sets it.
     */
    public Boolean isSeeking = false;

    // Player state
    public final OfflinePlayerFragment playerController;

    // Overlay views
    private BbfcRatingView overlayView;
    VideoHeaderView topOverlayView;
    private View contentOverlayView;
    private View bufferingView;

    public View controlsContainer;
    View topControls;
    public View bottomControls;
    View progressContainer;
    TextView positionText;
    public TextView durationText;
    public SeekBar seekBar;
    public PlayPauseButton playPauseButton;
    // The download's title, length and packshot, the shade under the controls and the spinner
    // (OfflinePlayerFragment's)
    public TextView titleText;
    public TextView lengthText;
    public View packshotView;
    public View controlsShade;
    private View loadingView;
    /** Set in picture-in-picture, where the controls and their shade stay hidden. */
    public boolean pauseOverlayDisabled;
    /**
     * Built with this instance as its Display, so the controller's requests arrive at
     * showBbfcRating.
     */
    public final BbfcRatingController bbfcController = new BbfcRatingController(this);

    FrameLayout lockOverlay;
    TextView infoText;
    private TextView lockStatusText;
    private ImageView lockIcon;
    private LinearLayout lockButton;

    // PIP Button reference
    private PlayerMenuButton pipButton;

    // Feature toggles (captions + PIP)
    public PlayerMenuController featureToggles;

    final AndroidLoggingInterface presenter;
    final InfoOverlay inactivityMonitor;
    public final Handler handler;
    /**
     * Set by onScreenLocked and onScreenUnlocked; chooses between the reduced lock-mode tap path
     * and the full one, and decides whether the lock button may show.
     */
    boolean isScreenLocked;
    private final View.OnTouchListener touchListener;

    private View lockedOverlay;
    LockTouchHandler lockTouchHandler;

    /**
     * The one runnable for the 5 s auto-hide. Every path that restarts the timer removes it first,
     * so at most one hide is pending.
     */
    public final Runnable hideControlsRunnable = this::hideControls;
    /**
     * Posted when the rating overlay is shown, and removed when showBbfcRating(false) hides it
     * early.
     */
    private final Runnable hideOverlayRunnable = new HideRatingOverlayRunnable(this);

    /**
     * view is the fragment's root layout; the activity-level views (overlays, lock overlay, video
     * surface) are looked up through playerController.getActivity().
     */
    public OfflinePlayerControls(View view, OfflinePlayerFragment playerController) {
        this.playerController = playerController;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor has to
        // run on the UI thread for the posted hides to touch views.
        this.handler = new Handler();
        // Scoped to the fragment, so the same view model instance is returned for as long as the
        // fragment's store keeps it.
        this.presenter = new ViewModelProvider(playerController).get(app.PlayerViewModel.class);

        // Link up presenter to this
        PlayerOverlayStateManager controlsView = presenter.overlayStateManager;
        // With no overlay state manager this instance is not registered, and requestControls then
        // does nothing.
        if (controlsView != null) {
            Log.d(controlsView.tag, "configure");
            PlayerOverlayController.addOverlayControlListener(controlsView.overlayControlListener);
            // Registration is what makes the manager call onVisibilityChanged here.
            controlsView.register(controlsView.listeners, this);
        }

        // Attached both to the video surface and to the root view. Only a single tap has an
        // effect; every swipe reports disabled, and scroll and double tap return false.
        this.touchListener = new PlayerTouchListener(view.getContext(), playerController, new PlayerTouchListener.GestureListener() {
            @Override
            public final void onSingleTapConfirmed(MotionEvent motionEvent) {
                // A tap while the big lock overlay is up dismisses it and cancels its pending 3 s
                // auto-hide before the normal toggle runs.
                if (lockOverlay.isShown()) {
                    lockTouchHandler.handler.removeCallbacks(lockTouchHandler.hideRunnable);
                    lockOverlay.setVisibility(View.GONE);
                    bottomControls.setVisibility(View.GONE);
                    topControls.setVisibility(View.GONE);
                }
                // While the info panel is on screen, the tap ends here.
                if (inactivityMonitor.view.isShown()) return;

                // Locked path: showControls restarts the 5 s timer, then everything except the
                // bottom bar pieces is hidden again. Whether lockStatusText is shown is the toggle
                // state: if visible, this tap hides the info text, lock button and bottom bar;
                // otherwise it shows them.
                if (isScreenLocked) {
                    showControls();
                    controlsContainer.setVisibility(View.GONE);
                    lockedOverlay.setVisibility(View.GONE);
                    topControls.setVisibility(View.GONE);
                    if (lockStatusText.isShown()) {
                        infoText.setVisibility(View.GONE);
                        lockButton.setVisibility(View.GONE);
                        bottomControls.setVisibility(View.GONE);
                    } else {
                        infoText.setVisibility(View.VISIBLE);
                        lockButton.setVisibility(View.VISIBLE);
                        bottomControls.setVisibility(View.VISIBLE);
                    }
                    requestControls(!lockStatusText.isShown());
                } else {
                    // Unlocked path: a plain toggle keyed on whether controlsContainer is on
                    // screen.
                    lockedOverlay.setVisibility(View.VISIBLE);
                    if (controlsContainer.isShown()) {
                        hideControls();
                        lockTouchHandler.handler.removeCallbacks(lockTouchHandler.hideRunnable);
                        lockOverlay.setVisibility(View.GONE);
                        bottomControls.setVisibility(View.GONE);
                    } else {
                        // Asks the state manager to hide its overlays, then shows these controls
                        // with a fresh 5 s timer.
                        requestControls(false);
                        showControls();
                    }
                }
            }

            @Override
            public final void onSwipeUp() {
            }

            @Override
            public final void onLongPress() {
            }

            @Override
            public final boolean onScroll(float x, float y) {
                return false;
            }

            public final void onSwipeLeft() {
            }

            public final void onSwipeRight() {
            }

            public final boolean onDoubleTap() {
                return false;
            }

            @Override
            public final void onSwipeDown() {
            }

            @Override
            public final boolean isSwipeUpEnabled() {
                return false;
            }

            @Override
            public final boolean isSwipeDownEnabled() {
                return false;
            }

            @Override
            public final void onScrollFinished() {
            }
        });

        Activity activity = playerController.getActivity();
        // With no activity, none of the views below are bound; inactivityMonitor is still created
        // after this block.
        if (activity == null) {
            Log.e(TAG, "Player activity null when trying to init views");
        } else {
            this.topOverlayView = activity.findViewById(R.id.tve_overlay_top_info);
            this.contentOverlayView = activity.findViewById(R.id.cdb_overlay);
            this.bufferingView = activity.findViewById(R.id.buffering_view);
            // Taps on the video surface go through the same gesture listener as taps on the root
            // view.
            activity.findViewById(R.id.player_video_surface_view).setOnTouchListener(touchListener);

            this.topOverlayView.setVisibility(View.GONE);
            this.contentOverlayView.setVisibility(View.GONE);
            this.bufferingView.setVisibility(View.GONE);

            // Init the caption and PIP button
            this.controlsContainer = view.findViewById(R.id.player_controls);
            if (controlsContainer != null) {
                // The PIP button is looked up only inside the controls container, and
                // featureToggles is built only when that button exists.
                this.pipButton = controlsContainer.findViewById(R.id.player_controls_base_picture_in_picture_activator);
            }

            if (this.pipButton != null) {
                this.featureToggles = new PlayerMenuController(pipButton, new PlayerMenuController.Callback(playerController) {
                    @Override
                    public final void onPipSelected() {
                        // While a screen reader blocks PIP, an error is shown and the mode is not
                        // entered. Otherwise the controls are hidden first, so they are not
                        // carried into the PIP window.
                        if (getPlayerFragment().isPipBlockedByScreenReader()) {
                            ErrorHandler.showError(
                                    ConnectivityProvider.create(
                                            "P324",
                                            "PIP is disabled because accessibility service with spoken feedback has been detected that interferes with picture-in-picture mode.",
                                            "Accessibility mode is ON on this Samsung device",
                                            null
                                    ),
                                    new ErrorHandlerEvent(), false
                            );
                        } else {
                            hideControls();
                            PictureInPictureDelegate.enterPip(getPlayerFragment().getActivity(), getPlayerFragment(), true, false);
                        }
                    }

                    @Override
                    public final void onInfoSelected() {
                        // Logs the event, opens the info panel and cancels the auto-hide, then
                        // runs the same locked or unlocked toggle as a single tap.
                        PlayerAnalytics.logEvent(
                                AnalyticsEvent.PLAY_OVERLAY_INFO_VOD,
                                getPlayerFragment().getAsset(),
                                playerController.isLiveStream()
                        );

                        inactivityMonitor.show(getPlayerFragment().getAsset());
                        handler.removeCallbacks(hideControlsRunnable);

                        if (isScreenLocked) {
                            showControls();
                            controlsContainer.setVisibility(View.GONE);
                            lockedOverlay.setVisibility(View.GONE);
                            topControls.setVisibility(View.GONE);
                            if (lockStatusText.isShown()) {
                                infoText.setVisibility(View.GONE);
                                lockButton.setVisibility(View.GONE);
                                bottomControls.setVisibility(View.GONE);
                            } else {
                                infoText.setVisibility(View.VISIBLE);
                                lockButton.setVisibility(View.VISIBLE);
                                bottomControls.setVisibility(View.VISIBLE);
                            }
                            requestControls(!lockStatusText.isShown());
                        } else {
                            lockedOverlay.setVisibility(View.VISIBLE);
                            if (controlsContainer.isShown()) {
                                hideControls();
                                lockTouchHandler.handler.removeCallbacks(lockTouchHandler.hideRunnable);
                                lockOverlay.setVisibility(View.GONE);
                                bottomControls.setVisibility(View.GONE);
                            } else {
                                requestControls(false);
                                showControls();
                            }
                        }
                    }

                    @Override
                    public final void onSubtitlesOn() {
                        // Updates the menu's checked state, records the choice in
                        // AccessibilityConfig and logs it; the off handler below does the same
                        // with false.
                        featureToggles.setSubtitlesOn(true);
                        AccessibilityConfig.setSubtitlesEnabled(true);
                        PlayerAnalytics.logEvent(
                                AnalyticsEvent.SUBS_ON, playerController.getAsset(), false);
                    }

                    @Override
                    public final void onSubtitlesOff() {
                        featureToggles.setSubtitlesOn(false);
                        AccessibilityConfig.setSubtitlesEnabled(false);
                        PlayerAnalytics.logEvent(AnalyticsEvent.SUBS_OFF,
                                playerController.getAsset(), false);
                    }

                    @Override
                    public final void onAudioDescriptionOn() {
                        // Passing true also records the setting and logs it, not just the menu
                        // state.
                        enableAudioDescription(true);
                    }

                    @Override
                    public final void onAudioDescriptionOff() {
                        disableAudioDescription(true);
                    }

                    @Override
                    public final void onSettingsSelected() {
                    }

                    @Override
                    public final void onHdSelected() {
                    }
                });
            }
            this.bottomControls = view.findViewById(R.id.player_controls_bottom);
            this.infoText = view.findViewById(R.id.player_controls_information);
            this.topControls = view.findViewById(R.id.top_controls);
            this.playPauseButton = view.findViewById(R.id.player_controls_base_play);
            this.playPauseButton.setOnClickListener(this);
            view.findViewById(R.id.player_controls_base_rew_10).setOnClickListener(this);
            view.findViewById(R.id.player_controls_base_ffwd_10).setOnClickListener(this);
            this.progressContainer = view.findViewById(R.id.seekbar_container);
            this.seekBar = view.findViewById(R.id.seek_positionbar);
            this.positionText = view.findViewById(R.id.seekbar_time);
            this.durationText = view.findViewById(R.id.seekbar_duration);
            // The activator is hidden here and not shown again by anything in this class.
            view.findViewById(R.id.player_controls_activator).setVisibility(View.GONE);

            lockStatusText = view.findViewById(R.id.lock_status);
            lockIcon = view.findViewById(R.id.lock_icon);

            lockButton = view.findViewById(R.id.player_unlock);
            lockButton.setOnClickListener(this);

            // Lock overlay
            lockedOverlay = view.findViewById(R.id.player_overlay);

            // Found through the activity, not the fragment root. lockTouchHandler is assigned
            // inline, so it is set for every later use of lockTouchHandler.handler.
            lockOverlay = (FrameLayout) activity.findViewById(R.id.lock_overlay);
            ((LinearLayout) activity.findViewById(R.id.big_lock)).setOnTouchListener(lockTouchHandler = new LockTouchHandler(this, activity));

            this.overlayView = (BbfcRatingView) activity.findViewById(R.id.offline_overlay);

            lockButton.setVisibility(View.VISIBLE);

            // The info item is enabled on every run. PIP is enabled only from API 24, and only
            // when the device declares the picture-in-picture feature.
            this.featureToggles.infoEnabled = true;
            this.featureToggles.refresh();

            // Enable PIP on devices from Android Nougat that support it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                this.featureToggles.pipEnabled = true;
                this.featureToggles.refresh();
            }

            this.titleText = view.findViewById(R.id.offline_title);
            this.lengthText = view.findViewById(R.id.offline_length);
            this.packshotView = view.findViewById(R.id.offline_packshot);
            this.controlsShade = view.findViewById(R.id.offline_controls_shade);
            // Kept as loadingView so showLoading can turn the spinner back on later.
            this.loadingView = view.findViewById(R.id.spinner);
            // Hide spinner
            view.findViewById(R.id.spinner).setVisibility(View.GONE);

            // Update duration
            int max = (int) playerController.getDuration();
            this.seekBar.setMax(max);
            this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on every progress change, including setProgress calls from the skip
                    // buttons, so the position label follows both.
                    positionText.setText(formatTime(progress));
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                    // Cancels the auto-hide so the controls stay up for the whole drag.
                    isSeeking = true;
                    handler.removeCallbacks(hideControlsRunnable);
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    isSeeking = false;
                    // The player seeks once, on release, not on each progress step; the 5 s hide
                    // is then restarted.
                    playerController.seekTo(seekBar.getProgress());
                    handler.removeCallbacks(hideControlsRunnable);
                    handler.postDelayed(hideControlsRunnable, 5000L);
                }
            });
            view.findViewById(R.id.back).setOnClickListener(this);
            view.setOnTouchListener(touchListener);
            this.topControls.setVisibility(View.GONE);
            // The settings item is hidden in this player.
            this.featureToggles.settingsItem.getValue().setVisible(false);

            // Registers the menu controller with CastManager as a listener.
            CastManager.addListener(featureToggles);
        }

        // Created last, yet the gesture and menu callbacks read it only when they fire, after the
        // constructor has returned.
        this.inactivityMonitor = new InfoOverlay(view, this, playerController::getViewModel);
    }

    /**
     * Hiding the content overlay also hides the top info overlay; showing it leaves the top
     * overlay as it was.
     */
    public final void setContentOverlayVisible(boolean visible) {
        contentOverlayView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!visible) {
            topOverlayView.setVisibility(View.GONE);
        }
    }

    /**
     * The lock button is shown only when unlocked. Every show restarts the 5 s hide, so the
     * controls stay up 5 s after the latest call.
     */
    private void showControls() {
        controlsContainer.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        topControls.setVisibility(View.VISIBLE);
        if (!isScreenLocked) lockButton.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000L);
    }

    // Hide the player controls by removing the overlay from the UI
    public final void hideControls() {
        controlsContainer.setVisibility(View.GONE);
        controlsShade.setVisibility(View.GONE);

        // The bottom bar is left alone while the lock overlay is on screen, because the unlock
        // flow shows the two together.
        if (!lockOverlay.isShown()) bottomControls.setVisibility(View.GONE);

        progressContainer.setVisibility(View.GONE);
        bufferingView.setVisibility(View.GONE);

        topControls.setVisibility(View.GONE);
        // The lock button is hidden only in locked mode; unlocked it stays visible.
        if (isScreenLocked) lockButton.setVisibility(View.GONE);

        // Ask the presenter to hide everything
        requestControls(false);
    }

    /** The spinner shows while the download loads. */
    public final void showLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Clears what the previous item showed before the next one loads. */
    public final void resetControls() {
        // Progress 0 also resets the position label through the seek bar listener.
        // showBbfcRating(false) cancels any pending rating hide.
        seekBar.setProgress(0);
        durationText.setText(null);
        lengthText.setText(null);
        titleText.setText(null);
        packshotView.setVisibility(View.GONE);
        playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
        showBbfcRating(false);
    }

    /** In picture-in-picture the controls stay hidden. */
    public final void setPictureInPictureMode(boolean inPictureInPicture) {
        // setControlsVisible is the only method here that checks this flag.
        pauseOverlayDisabled = inPictureInPicture;
        if (inPictureInPicture) {
            hideControls();
        }
    }

    public final void setControlsVisible(boolean visible) {
        // A show request while in PIP falls through to hideControls instead.
        if (visible && !pauseOverlayDisabled) {
            showControls();
        } else {
            hideControls();
        }
    }

    /** Hides the controls now, or 5 s from now; a later call restarts the 5 s. */
    public final void scheduleHideControls(boolean now) {
        // Removing first makes repeated calls keep a single timer; a call with true cancels any
        // pending hide and hides at once.
        handler.removeCallbacks(hideControlsRunnable);
        if (now) {
            hideControls();
        } else {
            handler.postDelayed(hideControlsRunnable, 5000L);
        }
    }

    /**
     * Closes the info panel and the lock overlay as well as the controls, and cancels the lock
     * overlay's auto-hide.
     */
    public final void dismissLockOverlay() {
        hideControls();
        inactivityMonitor.setInfoVisible(false);
        lockTouchHandler.handler.removeCallbacks(lockTouchHandler.hideRunnable);
        lockOverlay.setVisibility(View.GONE);
        bottomControls.setVisibility(View.GONE);
    }

    // Disable audio description option
    public final void disableAudioDescription(boolean trigger) {
        this.featureToggles.setAudioDescriptionOn(false);
        if (trigger) {
            AccessibilityConfig.setAudioDescriptionEnabled(false);
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.AUDIO_DESCRIPTION, playerController.getAsset(), false, "OFF");
        }
    }

    public final void enableAudioDescription(boolean trigger) {
        this.featureToggles.setAudioDescriptionOn(true);
        if (trigger) {
            AccessibilityConfig.setAudioDescriptionEnabled(true);
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.AUDIO_DESCRIPTION, playerController.getAsset(), false, "ON");
        }
    }

    private void updatePlayPauseState() {
        // After a skip, the top controls come back only if the progress bar is visible and the
        // screen is unlocked.
        if (!isScreenLocked && progressContainer.getVisibility() == View.VISIBLE) {
            topControls.setVisibility(View.VISIBLE);
        }

        if (!playerController.isPlaying()) {
            playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
        } else {
            playPauseButton.setIcon(PlayPauseButton.Icon.PAUSE);
        }
    }

    /**
     * Splits millis into h:mm:ss, or mm:ss under one hour. Example: 3,725,000 ms gives hours 1,
     * minutes 62, seconds 3725 − 3720 = 5, then minutes 62 − 60 = 2, so "1:02:05"; 65,000 ms gives
     * "01:05". Locale.UK keeps the digits ASCII whatever the device locale.
     */
    public static String formatTime(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        minutes -= TimeUnit.HOURS.toMinutes(hours);

        if (hours > 0) {
            return String.format(Locale.UK, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.UK, "%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public final void onClick(View view) {
        // The click goes to the view instrumentation hook before being handled.
        ViewInstrumentation.onClick(view);
        if (R.id.player_controls_base_play == view.getId()) {
            // Play/pause restarts the 5 s hide and then resumes or pauses depending on isPlaying.
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000L);
            // Start or pause playback depending on current state
            if (!playerController.isPlaying()) {
                playerController.getPlayer().resume();
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_RESUME, playerController.getAsset(), false);
            } else {
                playerController.getPlayer().pause();
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_PAUSE, playerController.getAsset(), false);
            }
        } else if (R.id.back == view.getId()) {
            playerController.close(true, "UI back link");
        } else if (R.id.player_controls_base_rew_10 == view.getId()) {
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.PLAY_SKIP, playerController.getAsset(), false, "-10");
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000L);
            // Clamped at 0: at 7,000 ms, rewinding gives max(0, −3,000) = 0. Forward is clamped at
            // the max, so at 55,000 of 60,000 it gives 60,000.
            int seekTo = Math.max(0, seekBar.getProgress() - (10 * 1000));
            seekBar.setProgress(seekTo);
            playerController.seekTo(seekTo);
            updatePlayPauseState();
        } else if (R.id.player_controls_base_ffwd_10 == view.getId()) {
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.PLAY_SKIP, playerController.getAsset(), false, "+10");
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000L);
            int seekTo = Math.min(seekBar.getMax(), seekBar.getProgress() + (10 * 1000));
            seekBar.setProgress(seekTo);
            playerController.seekTo(seekTo);
            updatePlayPauseState();
        } else if (R.id.player_unlock == view.getId()) {
            // Shows the big lock overlay with a 3 s auto-hide. hideControls leaves the bottom bar
            // because the overlay is now shown, and the bar is then set visible explicitly.
            lockOverlay.setVisibility(View.VISIBLE);
            Analytics.trackEvent(AnalyticsEvent.PLAY_SCREENLOCK, "Shown");
            lockTouchHandler.handler.postDelayed(lockTouchHandler.hideRunnable, 3000L);
            hideControls();
            bottomControls.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000L);
        if (visible) {
            requestControls(true);
        }
    }

    @Override
    public final void onScreenLocked() {
        Log.d(TAG, "------Locked");
        isScreenLocked = true;
        lockStatusText.setText("Screen locked");
        lockIcon.setImageResource(R.drawable.player_locked);

        topControls.setVisibility(View.GONE);
        resetLockOverlay();
        hideControls();
    }

    @Override
    public final void onScreenUnlocked() {
        Log.d(TAG, "-----------UnLocked");
        isScreenLocked = false;
        lockStatusText.setText("Screen unlocked");
        lockIcon.setImageResource(R.drawable.player_unlocked);
        resetLockOverlay();
    }

    /**
     * Cancels the lock overlay's pending auto-hide, hides it together with the bottom bar, and
     * asks for the overlays to show.
     */
    private void resetLockOverlay() {
        lockTouchHandler.handler.removeCallbacks(lockTouchHandler.hideRunnable);
        lockOverlay.setVisibility(View.GONE);
        bottomControls.setVisibility(View.GONE);
        requestControls(true);
    }

    /**
     * Any user interaction clears the lock overlay the same way.
     */
    public final void onUserInteraction() {
        resetLockOverlay();
    }

    public final void setControlsHidden(boolean hide) {
        requestControls(!hide);
    }

    /**
     * Without a state manager this does nothing. A hide request, a shown lock overlay or a shown
     * info panel leads to a hide. Otherwise it shows only when not in PIP; the API and feature
     * checks stop isInPictureInPictureMode from being called where PIP is unavailable.
     */
    final void requestControls(boolean visible) {
        AndroidLoggingInterface presenter = this.presenter;
        PlayerOverlayStateManager controls = presenter != null ? presenter.overlayStateManager : null;
        if (controls != null) {
            if (!visible || this.lockOverlay.isShown() || inactivityMonitor.view.isShown()) {
                controls.requestToHideOverlays();
            } else {
                Activity activity = this.playerController.getActivity();
                if (activity == null
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        || !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                        || !activity.isInPictureInPictureMode()) {
                    // While the rating overlay is on screen, the show request is dropped; the
                    // overlays are not hidden either.
                    if (!this.overlayView.isShown()) controls.requestToShowOverlays();
                    return;
                }
                controls.requestToHideOverlays();
            }
        }
    }

    @Override
    public final Task<Boolean> showBbfcRating(boolean shown) {
        // The rating overlay fades in over 500 ms and hides itself after
        // BbfcRatingView.DISPLAY_DURATION_MS.
        if (shown) {
            // Needs the fragment's downloadItem with a non-null bbfcDescription; requireNonNull
            // throws before any view changes if the description is missing.
            DownloadItem programme = playerController.downloadItem;
            DownloadItem programme1 = programme;
            overlayView.setRating(programme1.certificate, Objects.requireNonNull(programme.bbfcDescription));
            overlayView.setAlpha(0.0f);
            overlayView.setVisibility(View.VISIBLE);
            overlayView.animate().alpha(1.0f).setDuration(500L);

            handler.postDelayed(hideOverlayRunnable, BbfcRatingView.DISPLAY_DURATION_MS);
        } else {
            overlayView.setVisibility(View.GONE);

            handler.removeCallbacks(hideOverlayRunnable);
        }

        // Returns an already-completed Task holding true in both branches, so callers do not wait
        // for the fade or the auto-hide.
        return Tasks.forResult(true);
    }

    /**
     * Cancelling the lock needs no change to these controls.
     */
    public final void onLockCancelled() {
    }
}
