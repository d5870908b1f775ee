/*
 * Runs the player's on-screen controls: it finds the overlay views, wires their click and touch
 * handlers, and turns show, hide, auto-hide, screen-lock, cast-intro and picture-in-picture
 * requests into visibility changes. The controller registers itself with the overlay state manager
 * held by the fragment's view model, which calls back onOverlayAction, onOverlayAutoHide,
 * onOverlayVisibilityChange and onCastIntroAction and moves to its next state once the returned
 * Task completes. A main-thread handler posts the auto-hide runnable after autoHideDelayMs;
 * showing re-arms it and hiding cancels it. A static set of OverlayControlListeners, shared by
 * every controller, hears when overlays are shown, hidden or toggled. initViews must run before
 * most methods, because they dereference the view fields it fills.
 */
package player;

import com.bt.tve.otg.R;
import o.AnalyticsEvent;
import com.bt.tve.otg.cast.CastManager;

import com.bt.tve.otg.reporting.Analytics;

import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.HdOverlayManager;
import app.PictureInPictureDelegate;
import app.PipHelper;
import app.PlayerAnalytics;
import app.PlayerFragment;
import app.PlayerOverlayStateManager;
import app.PopupWindowHelper;
import app.ResourceNames;
import app.VodPlayerFragment;

import model.ContentItem;

import o.ConnectivityProvider;
import o.ErrorHandler;
import o.ErrorHandlerEvent;
import o.PreferenceStore;
import o.StreamInfo;
import o.ScreenLockHelper;
import o.Playable;
import o.VodPlayable;

import o.AndroidLoggingInterface;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Subclasses supply the gesture listener and may override the empty hooks, such as
 * onOverlayStateChanged, onOverlayDimmed, onControlsRestored and hideOverlay, to add their own
 * behaviour to the shared show and hide flow.
 */
public abstract class PlayerOverlayController implements View.OnClickListener, HdOverlayManager.Listener,
        InfoOverlay.Listener, PlayerEventListener, PipHelper,
        PlayerOverlayStateManager.OverlayListener, PlayerOverlayStateManager.CastIntroListener {

    /**
     * The set is static, so listeners added by one controller also hear the events of every other
     * controller; being a HashSet, a second add of an equal listener is ignored.
     */
    private static final Set<OverlayControlListener> overlayControlListeners = new HashSet<>();
    /**
     * The field is static, so each constructor's tag replaces the one that every instance and the
     * static helpers log with.
     */
    protected static String TAG;
    /**
     * Looked up inside castIntroView, so it exists only when that view does; it anchors the
     * PlayerMenuController built in initViews.
     */
    protected PlayerMenuButton hdMenuButton;
    /** The player settings dialog while one is open; null otherwise */
    public android.app.Dialog settingsDialog;
    /**
     * Built only when both castIntroView and its menu button are found; many methods below
     * dereference it without a check.
     */
    protected PlayerMenuController playerMenuController;
    protected PlayerMenuView playerMenu;
    protected ProgressBar progressBar;
    protected TextView overlayLabel;
    protected View playOverlayButton;
    protected View playOverlay;
    protected View controlsOverlay;
    protected View bottomControls;
    /**
     * The series overlay that this class and its GestureHandler show, hide, collapse, restore and
     * scroll.
     */
    protected SeriesOverlay overlayView;
    protected View infoOverlay;
    protected AdInfoView adInfoView;
    protected View pipOverlay;
    protected View footer;
    protected View castIntroView;
    protected LinearLayout closeButton;
    /**
     * Obtained from a ViewModelProvider on the player fragment; its overlayStateManager holds the
     * state machine behind every show and hide request.
     */
    protected AndroidLoggingInterface viewModel;
    protected CastView castView;
    /**
     * Created only when the activity's layout contains player_info_overlay.
     */
    protected InfoOverlay playerOverlays;
    protected PlayerFragment player;
    /**
     * The up-next and more-like-this panels' marks, which the VOD fragment clears as its next content
     * comes; the panels show by the triggers that the content sets, not by these.
     */
    public boolean upNextShown;
    public boolean mltShown;
    /**
     * Stays null unless configure was told HD is supported, and showHdMenu then only logs.
     */
    protected HdOverlayManager hdOverlayManager;
    protected FrameLayout topBar;
    /**
     * True between onScreenLocked and onScreenUnlocked; while it is set, hideOverlayElements does
     * not ask the state manager to go idle.
     */
    protected boolean screenLocked;
    private LinearLayout touchArea;
    private TextView lockText;
    private ImageView lockIcon;
    /**
     * Also serves as the lock handle's touch listener; its handler and hideRunnable take the top
     * bar away 3 seconds after the close button brings it up.
     */
    private ScreenLockHelper autoHideHelper;
    /**
     * False while the cast intro may still be on screen; it becomes true when cast is unavailable
     * or when resetCastInitialSetup runs, and nothing shown here sets it back.
     */
    private boolean castInitialized;
    private VideoHeaderView videoHeader;
    private View headerOverlay;
    private View backLink;
    private View skipNextView;
    private PlayerInfoListener stateListener;
    private boolean hdSupported;
    // -1 until the series overlay state has been read, then 1 or 0
    private int playbackSpeedState = -1;
    /**
     * Serves both as the overlay auto-hide delay and as the time the cast intro stays before
     * castLoadHider removes it.
     */
    private int autoHideDelayMs = 5000;
    /**
     * Bound to the main looper so the posted runnables can change views.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Found by initDebugInfo; GestureHandler.onLongPress toggles its panel.
     */
    StreamInfo debugInfo = null;
    /**
     * Set by onStreamClosed; once true, scheduleAutoHide arms the timer even when the fragment
     * says overlays should not auto-hide.
     */
    protected boolean commandRequested = false;
    /**
     * This flag and subsLent below make trackOnce report each accessibility feature at most once
     * per controller.
     */
    protected boolean audioDescriptionSent = false;
    protected boolean subsSent = false;
    /**
     * Read once from a boolean resource when the controller is built. When it is true, the play
     * button stays hidden, updateOverlay also shows the series overlay for VOD, and a tap that
     * hides the series overlay goes no further.
     */
    protected boolean isTabletLayout = TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone);
    /**
     * Posted by scheduleAutoHide. It asks every OverlayListener registered on the state manager to
     * auto-hide and, for each non-null Task, moves the manager to IDLE when that Task completes.
     * For example, in SHOWING_OVERLAYS this controller's onOverlayAutoHide returns a finished
     * Task, so transitionOnComplete(task, IDLE) follows.
     */
    private Runnable autoHideRunnable = () -> {
        if (viewModel != null && viewModel.overlayStateManager != null) {
            PlayerOverlayStateManager jsonInterface = viewModel.overlayStateManager;
            // Nothing to hide while idle, and the HD menu stays open
            if (PlayerOverlayStateManager.State.IDLE == jsonInterface.state
                    || PlayerOverlayStateManager.State.SHOWING_HD_MENU == jsonInterface.state) {
                jsonInterface.log("Ignoring requestToAutoHideOverlays");
                return;
            }
            jsonInterface.log("requestToAutoHideOverlays");
            // This controller registered itself in its constructor, so it is one of the listeners
            // reached here.
            for (PlayerOverlayStateManager.StateListener listener : jsonInterface.listeners) {
                Task<Boolean> task = null;
                if (listener instanceof PlayerOverlayStateManager.OverlayListener) {
                    task = ((PlayerOverlayStateManager.OverlayListener) listener).onOverlayAutoHide();
                }

                if (task != null) {
                    // The state is read again for each listener, so a locked or info state at that
                    // moment skips the transition while the listener has still done its own
                    // hiding.
                    if (jsonInterface.state != PlayerOverlayStateManager.State.SHOWING_OVERLAYS_LOCKED && jsonInterface.state != PlayerOverlayStateManager.State.SHOWING_INFO) {
                        jsonInterface.transitionOnComplete(task, PlayerOverlayStateManager.State.IDLE, "requestToAutoHideOverlays");
                    } else {
                        jsonInterface.log("Ignoring requestToAutoHideOverlays");
                    }
                }
            }
        } else {
            com.bt.tv.common.reporting.Log.w(TAG, "Overlay autohide failed");
        }

    };
    private View bottomOverlay;
    /**
     * Posted by onCastIntroAction(true) after autoHideDelayMs. It asks every CastIntroListener to
     * hide the intro, which fades it out and then runs resetCastInitialSetup;
     * resetCastInitialSetup and single taps remove it while it is pending.
     */
    private final Runnable castLoadHider = () -> {
        if (viewModel != null && viewModel.overlayStateManager != null) {
            PlayerOverlayStateManager jsonInterface = viewModel.overlayStateManager;
            jsonInterface.log("requestToHideCastOnLoad");
            for (PlayerOverlayStateManager.StateListener listener : jsonInterface.listeners) {
                if (listener instanceof PlayerOverlayStateManager.CastIntroListener) {
                    ((PlayerOverlayStateManager.CastIntroListener) listener).onCastIntroAction(false);
                }
            }
        } else {
            com.bt.tv.common.reporting.Log.w(TAG, "ViewModel is null can't requestToHideCastOnLoad");
        }

    };

    /**
     * The view model is scoped to the player fragment, so controllers built for the same fragment
     * share one state manager. That manager's overlayControlListener joins the static set, and
     * this controller joins the manager's listeners so it receives the state callbacks. With no
     * state manager, nothing is registered and later requests only log warnings.
     */
    protected PlayerOverlayController(String tag, PlayerFragment player) {
        TAG = tag;
        this.player = player;
        ViewModelProvider converter = new ViewModelProvider(player);
        viewModel = converter.get(app.PlayerViewModel.class);
        if (viewModel.overlayStateManager != null) {
            PlayerOverlayStateManager jsonInterface = viewModel.overlayStateManager;
            com.bt.tv.common.reporting.Log.d(jsonInterface.tag, "configure");
            addOverlayControlListener(jsonInterface.overlayControlListener);
            viewModel.overlayStateManager.register(viewModel.overlayStateManager.listeners, this);
        }
    }

    /**
     * Called once in createHelpers; the result receives the touch callbacks from both the layout
     * and the video view.
     */
    protected abstract PlayerTouchListener.GestureListener createGestureListener();

    /**
     * Dispatches on the clicked view's id; any other id is only logged, and only when logging is
     * enabled.
     */
    @Override
    public void onClick(View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        boolean logView = com.bt.tv.common.reporting.Log.enabled();
        if (logView) {
            com.bt.tv.common.reporting.Log.v(TAG, "Clicked view " + (view != null ? ResourceNames.entryName(view.getContext(), view.getId()) : "null-view"));
        }

        // Play overlay button: logs the episodes event for a VOD fragment and the channels event
        // otherwise, then calls updateOverlay(false), which shows the series overlay on any
        // layout.
        if (R.id.player_play_overlay_button == view.getId()) {
            if (player instanceof VodPlayerFragment) {
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_EPISODES, player.getAsset(), player.isRestartPlayback());
            } else {
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_CHANNELS, player.getAsset(), player.isRestartPlayback());
            }

            updateOverlay(false);
        } else if (R.id.player_back_link == view.getId()) {
            // While the series overlay is up, the back link is ignored, so a tap on it cannot exit
            // the player.
            if (overlayView.isShown()) {
                return;
            }

            player.exit(true, "UI back link");
        } else if (R.id.player_close_button == view.getId()) {
            hideHeaderFooter();
            com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
            handler.removeCallbacks(autoHideRunnable);
            topBar.setVisibility(View.VISIBLE);
            ScreenLockHelper lockHelper = autoHideHelper;
            Analytics.track(AnalyticsEvent.PLAY_SCREENLOCK, "Shown");
            lockHelper.handler.postDelayed(lockHelper.hideRunnable, 3000L);
            controlsOverlay.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);
            bottomOverlay.setVisibility(View.VISIBLE);
            // This is the first point where the series overlay's content may be read, so the
            // playback state is fixed here if still unset.
            if (playbackSpeedState == -1) {
                playbackSpeedState = overlayView.hasContent() ? 1 : 0;
            }

            if (isTabletLayout) {
                overlayView.collapse();
            }
        } else if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.w(TAG, "Not sure what was clicked? " + (view != null ? ResourceNames.entryName(view.getContext(), view.getId()) : "null-view"));
        }

    }

    /**
     * Views on the activity are found only while the fragment is attached; views in the player
     * layout are found next. Then helpers, the debug view and listeners are set up in that order,
     * because initListeners dereferences backLink, overlayLabel, closeButton and topBar. If the
     * activity is missing, topBar and the lock views stay null.
     */
    protected void initViews(View playerLayout) {
        Activity activity = player.getActivity();
        if (activity != null) {
            adInfoView = activity.findViewById(R.id.player_ad_info);
            infoOverlay = activity.findViewById(R.id.reset_pin_progress);
            // The supplier hands InfoOverlay the current view model each time it asks.
            if (activity.findViewById(com.bt.tve.otg.R.id.player_info_overlay) != null) {
                playerOverlays = new InfoOverlay(activity.getWindow().getDecorView(), this, () -> viewModel);
            }
            pipOverlay = activity.findViewById(R.id.player_pip_overlay);
            videoHeader = activity.findViewById(R.id.player_video_header);
            topBar = activity.findViewById(R.id.player_top_bar);
            touchArea = activity.findViewById(R.id.player_lock_handle);
            playerMenu = activity.findViewById(R.id.player_menu_view);
            castView = activity.findViewById(R.id.player_cast_view);
            // The helper gets this controller as its lock callback and takes the lock handle's
            // touches, which drive onScreenLocked and onScreenUnlocked.
            autoHideHelper = new ScreenLockHelper(this, activity);
            touchArea.setOnTouchListener(autoHideHelper);
        }

        controlsOverlay = playerLayout.findViewById(R.id.player_controls_overlay);
        bottomControls = playerLayout.findViewById(R.id.player_bottom_controls);
        bottomOverlay = playerLayout.findViewById(R.id.player_bottom_overlay);
        castIntroView = playerLayout.findViewById(R.id.player_cast_intro);
        // The menu button lives inside castIntroView. The callback sends each menu choice to the
        // methods below with user set to true, so choices made in the menu save the preference and
        // log analytics.
        if (castIntroView != null) {
            hdMenuButton = castIntroView.findViewById(R.id.player_menu_button);
            if (hdMenuButton != null) {
                playerMenuController = new PlayerMenuController(hdMenuButton,
                        new PlayerMenuController.Callback(player) {
                            @Override
                            public final void onSettingsSelected() {
                                getPlayerFragment().showSettings();
                            }

                            @Override
                            public final void onSubtitlesOn() {
                                handleSubsOn(true);
                            }

                            @Override
                            public final void onSubtitlesOff() {
                                handleSubsOff(true);
                            }

                            @Override
                            public final void onAudioDescriptionOn() {
                                com.bt.tv.common.reporting.Log.d(TAG, "AD enabled from Player Menu");
                                handleAudioDescriptionOn(true);
                            }

                            @Override
                            public final void onAudioDescriptionOff() {
                                com.bt.tv.common.reporting.Log.d(TAG, "AD disabled from Player Menu");
                                handleAudioDescriptionOff(true);
                            }

                            @Override
                            public final void onInfoSelected() {
                                com.bt.tv.common.reporting.Log.d(TAG, "Info selected from Player Menu");
                                showContentInfo();
                            }

                            @Override
                            public final void onPipSelected() {
                                com.bt.tv.common.reporting.Log.d(TAG, "PiP selected from Player Menu");
                                requestPictureInPicture();
                            }

                            @Override
                            public final void onHdSelected() {
                                com.bt.tv.common.reporting.Log.d(TAG, "HD selected from Player Menu");
                                showHdMenu();
                            }
                        });
            }
        }

        footer = playerLayout.findViewById(R.id.player_footer);
        progressBar = playerLayout.findViewById(R.id.player_progress);
        overlayLabel = playerLayout.findViewById(R.id.player_overlay_label);
        playOverlayButton = playerLayout.findViewById(R.id.player_play_overlay_button);
        playOverlay = playerLayout.findViewById(R.id.player_play_overlay);
        backLink = playerLayout.findViewById(R.id.player_back_link);
        lockText = playerLayout.findViewById(R.id.player_lock_text);
        lockIcon = playerLayout.findViewById(R.id.player_lock_icon);
        closeButton = playerLayout.findViewById(R.id.player_close_button);
        headerOverlay = playerLayout.findViewById(R.id.player_header_overlay);
        skipNextView = playerLayout.findViewById(R.id.player_skip_next);
        createHelpers(playerLayout);
        initDebugInfo(playerLayout);
        initListeners(playerLayout);
    }

    /** The helpers over the views: the touch listener of the layout and of the video view. */
    protected void createHelpers(View playerLayout) {
        Activity parentActivity = player.getActivity();
        if (parentActivity == null) {
            com.bt.tv.common.reporting.Log.w(TAG, "Unable to set tap listener - player activity is null!");
        } else {
            View videoView = parentActivity.findViewById(R.id.player_video_view);
            Context context = playerLayout.getContext();

            // One PlayerTouchListener is shared by the layout and the video view, so touches on
            // either reach the same gesture listener.
            PlayerTouchListener listener = new PlayerTouchListener(context, player, this.createGestureListener());
            playerLayout.setOnTouchListener(listener);
            if (videoView != null) {
                videoView.setOnTouchListener(listener);
            } else {
                com.bt.tv.common.reporting.Log.e(TAG, "Unable to set tap listener on the videoView!");
            }

        }
    }

    /**
     * Returns true, and logs an error, when the fragment has no activity.
     */
    protected final boolean isActivityMissing() {
        Activity activity = player.getActivity();
        if (activity == null) {
            com.bt.tv.common.reporting.Log.e(TAG, "Player activity null when trying to init views");
            return true;
        } else {
            return false;
        }
    }

    protected void initDebugInfo(View playerLayout) {
        debugInfo = playerLayout.findViewById(R.id.player_debug_info);
    }

    /**
     * Leaves the player with header and footer hidden, the top bar gone and the close button
     * visible. It enables the info item, and the PiP item when the platform allows it. It then
     * sets up the play button for the layout and starts the cast intro when cast is available.
     */
    protected void initListeners(View playerLayout) {
        hideHeaderFooter();
        backLink.setOnClickListener(this);
        overlayLabel.setOnClickListener(this);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        topBar.setVisibility(View.GONE);
        if (playerMenuController != null) {
            playerMenuController.infoEnabled = true;
            playerMenuController.refresh();
        }

        Activity activity = player.getActivity();
        // Build.VERSION_CODES.N is API level 24, the first with picture-in-picture, and the device
        // must also report the picture_in_picture feature.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && playerMenuController != null) {
            playerMenuController.pipEnabled = true;
            playerMenuController.refresh();
        }

        if (isTabletLayout) {
            playOverlayButton.setVisibility(View.GONE);
        } else {
            playOverlayButton.setVisibility(View.VISIBLE);
            playOverlayButton.setOnClickListener(this);
            playOverlay.setVisibility(View.GONE);
        }

        // Without cast, setup counts as done at once, so no intro is shown and taps never need to
        // reset it.
        if (!CastManager.isCastAvailable()) {
            castInitialized = true;
        } else if (viewModel != null && viewModel.overlayStateManager != null) {
            PlayerOverlayStateManager jsonInterface = viewModel.overlayStateManager;
            jsonInterface.log("requestToShowCastOnLoad");
            // This controller is one of these listeners, so its onCastIntroAction(true) shows the
            // intro and schedules castLoadHider.
            for (PlayerOverlayStateManager.StateListener listener : jsonInterface.listeners) {
                if (listener instanceof PlayerOverlayStateManager.CastIntroListener) {
                    ((PlayerOverlayStateManager.CastIntroListener) listener).onCastIntroAction(true);
                }
            }
        } else {
            com.bt.tv.common.reporting.Log.w(TAG, "VM NULL - can't request to show cast intro");
        }

    }

    /**
     * Runs at most once per controller, because it sets castInitialized and nothing shown clears
     * it. It drops the pending castLoadHider, hides the menu view, stops any fade still running,
     * removes the intro and brings the back link back; method names the caller for the log.
     */
    public final void resetCastInitialSetup(String method) {
        if (!castInitialized) {
            com.bt.tv.common.reporting.Log.d(TAG, "resetCastInitialSetup - " + method);
            handler.removeCallbacks(castLoadHider);
            PlayerMenuController menuController = playerMenuController;
            menuController.castIntroShowing = false;
            menuController.menuView.setVisibility(View.GONE);
            menuController.refresh();
            castIntroView.clearAnimation();
            castIntroView.setVisibility(View.GONE);
            backLink.setVisibility(View.VISIBLE);
            castInitialized = true;
        }
    }

    /**
     * When shown, a null adInfo keeps the current image, and otherwise the view is restyled to the
     * default before the new image is set. Header and footer are hidden only after cast setup is
     * done and only for live or VOD fragments.
     */
    protected final void setAdInfoVisible(AdImage adInfo, boolean isShown) {
        if (isShown) {
            infoOverlay.setVisibility(View.VISIBLE);
            if (adInfo != null) {
                adInfoView.style = AdImage.defaultStyle;
                adInfoView.refresh();
                adInfoView.setImage(adInfo);
            }

            adInfoView.setVisibility(View.VISIBLE);
            pipOverlay.setVisibility(View.VISIBLE);
            if (castInitialized && (player instanceof LivePlayerFragment || player instanceof VodPlayerFragment)) {
                hideHeaderFooter();
            }
        } else {
            infoOverlay.setVisibility(View.GONE);
            adInfoView.setVisibility(View.GONE);
            pipOverlay.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the fragment's current asset.
     */
    final ContentItem getTracker() {
        return player.getAsset();
    }

    /**
     * Reports the fragment's isRestartPlayback flag.
     */
    final boolean isPlayerFullScreen() {
        return player.isRestartPlayback();
    }

    /**
     * Each change re-arms auto-hide; only a change to shown reaches the onOverlayStateChanged
     * hook.
     */
    @Override
    public void onVisibilityChanged(boolean isShown) {
        scheduleAutoHide();
        if (isShown) {
            this.onOverlayStateChanged(true);
        }

    }

    /**
     * Empty hook. Callers pass values such as !isInPip or !isShown, so subclasses must read the
     * argument as each caller defines it.
     */
    void onOverlayStateChanged(boolean isShown) {
    }

    final boolean isOverlayShown() {
        return overlayView.isShown();
    }

    /**
     * The menu's subtitle state always follows. Only with user set to true is the preference
     * written and SUBS_OFF logged; configure passes false, so restoring a saved setting neither
     * rewrites it nor logs it.
     */
    public final void handleSubsOff(boolean user) {
        playerMenuController.setSubtitlesOn(false);
        if (user) {
            AccessibilityConfig.setSubtitlesEnabled(false);
            PlayerAnalytics.logEvent(AnalyticsEvent.SUBS_OFF, player.getAsset(), player.isRestartPlayback());
        }

    }

    /**
     * user plays the same role as in handleSubsOff.
     */
    public final void handleSubsOn(boolean user) {
        // A user change also goes through trackOnce, so the ACCESSIBILITY event for subtitles is
        // sent at most once.
        playerMenuController.setSubtitlesOn(true);
        if (user) {
            this.trackOnce(AccessibilityFeature.SUBS);
            AccessibilityConfig.setSubtitlesEnabled(true);
            PlayerAnalytics.logEvent(AnalyticsEvent.SUBS_ON, player.getAsset(), player.isRestartPlayback());
        }

    }

    public final void handleAudioDescriptionOff(boolean user) {
        // As with subtitles, only a user change writes the preference and logs AUDIO_DESCRIPTION
        // with the reason "OFF".
        playerMenuController.setAudioDescriptionOn(false);
        if (user) {
            AccessibilityConfig.setAudioDescriptionEnabled(false);
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.AUDIO_DESCRIPTION, player.getAsset(), player.isRestartPlayback(), "OFF");
        }

    }

    /**
     * user plays the same role as in handleAudioDescriptionOff.
     */
    public final void handleAudioDescriptionOn(boolean user) {
        // A user change also goes through trackOnce, which sends the ACCESSIBILITY event for AD at
        // most once, before logging "ON".
        playerMenuController.setAudioDescriptionOn(true);
        if (user) {
            this.trackOnce(AccessibilityFeature.AD);
            AccessibilityConfig.setAudioDescriptionEnabled(true);
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.AUDIO_DESCRIPTION, player.getAsset(), player.isRestartPlayback(), "ON");
        }

    }

    /**
     * Non-VOD callers always get the series overlay; VOD callers get it only on the tablet layout.
     * For example, onClick passes false and always shows it, while togglePlayerOverlays(true)
     * passes true and shows it only when isTabletLayout is set.
     */
    protected void updateOverlay(boolean bIsVod) {
        if (!bIsVod || isTabletLayout) {
            overlayView.show();
        }
    }

    /**
     * Bottom controls come up in both layouts. On tablet the header and footer go and the state
     * manager is asked to go idle. Otherwise auto-hide is cancelled, the progress bar's parent is
     * dimmed to 0.05 alpha and the onOverlayDimmed hook runs, so the dimmed controls stay under
     * the series overlay.
     */
    void onCarouselOverlayShown() {
        bottomControls.setVisibility(View.VISIBLE);
        bottomOverlay.setVisibility(View.VISIBLE);
        if (isTabletLayout) {
            hideHeaderFooter();
            if (viewModel.overlayStateManager != null) {
                viewModel.overlayStateManager.requestIdle("onCarouselOverlayShown");
            }
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
            handler.removeCallbacks(autoHideRunnable);
            this.setOverlayAlpha(Boolean.FALSE);
            this.onOverlayDimmed();
            controlsOverlay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Auto-hide is re-armed first. On tablet the series overlay and bottom controls show only
     * while castIntroView is on screen, and otherwise the controls are removed. On phone the intro
     * view and controls are shown and the progress bar's parent is set back to full alpha.
     */
    protected void refreshOverlay() {
        this.scheduleAutoHide();
        if (isTabletLayout) {
            if (castIntroView.isShown()) {
                overlayView.show();
                bottomControls.setVisibility(View.VISIBLE);
                bottomOverlay.setVisibility(View.VISIBLE);
            } else {
                controlsOverlay.setVisibility(View.GONE);
                bottomControls.setVisibility(View.GONE);
                bottomOverlay.setVisibility(View.GONE);
            }
        } else {
            castIntroView.setVisibility(View.VISIBLE);
            this.setOverlayAlpha(true);
            this.onControlsRestored();
            controlsOverlay.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);
            bottomOverlay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The view ignores taps for 100 ms; the re-enable runs through the view's own message queue,
     * so it needs the view to stay attached.
     */
    protected static void disableClicksTemporarily(View view) {
        if (com.bt.tv.common.reporting.Log.enabled()) {
            com.bt.tv.common.reporting.Log.d(TAG, "Disabling clicks on " + (view != null ? ResourceNames.entryName(view.getContext(), view.getId()) : "null-view"));
        }

        view.setEnabled(false);
        view.setClickable(false);
        view.postDelayed(() -> {
            if (com.bt.tv.common.reporting.Log.enabled()) {
                com.bt.tv.common.reporting.Log.d(TAG, "Re-enabling clicks on " + (view != null ? ResourceNames.entryName(view.getContext(), view.getId()) : "null-view"));
            }

            view.setEnabled(true);
            view.setClickable(true);
        }, 100L);
    }

    /** Whether the player menu's overflow is open. */
    public final boolean isMenuOpen() {
        // False when no menu controller was built.
        return playerMenuController != null && playerMenuController.menuView.isOverflowMenuShowing();
    }

    /** Closes the overflow; with all, its open sub-menus too. */
    public final void closeMenu(boolean all) {
        if (playerMenuController != null) {
            playerMenuController.menuView.hideOverflowMenu();
            if (all) {
                playerMenuController.menuView.dismissPopupMenus();
            }
        }
    }

    /** Gives a control back its taps, after disableClicksTemporarily or a dimmed overlay. */
    protected static void enableControl(View view) {
        view.setEnabled(true);
        view.setClickable(true);
    }

    /** The HD menu has closed, so the overlays may hide again after the usual delay. */
    @Override
    public void onDismiss() {
        scheduleAutoHide();
    }

    /**
     * Returns false, changing nothing, when there is no fragment, during PiP, or while the series
     * overlay is up. Otherwise it refreshes the menu and shows castIntroView, which holds the menu
     * button, along with the footer and controls, then re-arms auto-hide.
     */
    protected boolean showHeaderFooter() {
        if (player == null) {
            com.bt.tv.common.reporting.Log.d(TAG, "Not showing header/footer, player fragment is null");
            return false;
        } else if (player.isInPipMode()) {
            com.bt.tv.common.reporting.Log.d(TAG, "Not showing header/footer as we're in pip");
            return false;
        } else if (overlayView.isShown()) {
            com.bt.tv.common.reporting.Log.d(TAG, "Not showing header/footer as carousel overlay is visible. The UI is already set.");
            return false;
        } else {
            this.playerMenuController.refresh();
            castIntroView.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            controlsOverlay.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.VISIBLE);
            bottomOverlay.setVisibility(View.VISIBLE);
            this.scheduleAutoHide();
            return true;
        }
    }

    /**
     * Refuses, returning false, while the shared popup window is showing. The controls are removed
     * only when the top bar is not on screen, so during the lock flow they stay up with it.
     */
    protected boolean hideHeaderFooter() {
        if (PopupWindowHelper.instance != null) {
            PopupWindow popup = PopupWindowHelper.instance.overlay;
            if (popup != null && popup.isShowing()) {
                com.bt.tv.common.reporting.Log.v(TAG, "Not hiding headerfooter as BTPopUp is visible");
                return false;
            }
        }

        castIntroView.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        if (!topBar.isShown()) {
            controlsOverlay.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            bottomOverlay.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Logs info for VOD or linear, then shows the info overlay for the current asset. Auto-hide is
     * cancelled so the info stays up, and togglePlayerOverlays(false) removes the rest.
     */
    protected final void showContentInfo() {
        if (player instanceof VodPlayerFragment) {
            PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_INFO_VOD, player.getAsset(), player.isRestartPlayback());
        } else {
            PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_INFO_LINEAR, player.getAsset(), player.isRestartPlayback());
        }

        playerOverlays.show(player.getAsset());
        com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
        handler.removeCallbacks(autoHideRunnable);
        togglePlayerOverlays(false);
        if (this instanceof DetailOverlayController) {
            ((DetailOverlayController) this).infoRequested = true;
        }

    }

    /**
     * With spoken feedback on, an error with code P324 goes to ErrorHandler and PiP is not
     * entered. Otherwise the overlays and menu are put away before entering PiP.
     */
    protected final void requestPictureInPicture() {
        if (player.isSpokenFeedbackEnabled()) {
            ErrorHandler.handle(ConnectivityProvider.create("P324", "PIP is disabled because accessibility service with spoken feedback has been detected that interferes with picture-in-picture mode.", "Accessibility mode is ON on this Samsung device", null), new ErrorHandlerEvent(), false);
        } else {
            this.hideOverlays();
            this.playerMenuController.prepareForPip();
            PictureInPictureDelegate.enterPip(player.getActivity(), player, true, false);
        }

    }

    /**
     * Logs VOD or linear by asset type, then uses the state manager held by the HD overlay
     * manager. The move to SHOWING_HD_MENU happens only from SHOWING_OVERLAYS, and only once the
     * HD listener's Task completes.
     */
    protected final void showHdMenu() {
        if (hdOverlayManager != null) {
            if (player.getAsset() instanceof VodPlayable) {
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_HD_VOD, player.getAsset(), false);
            } else {
                PlayerAnalytics.logEvent(AnalyticsEvent.PLAY_OVERLAY_HD_LINEAR, player.getAsset(), false);
            }

            HdOverlayManager manager = hdOverlayManager;
            PlayerOverlayStateManager jsonInterface = manager.overlayStateManager;
            if (jsonInterface != null) {
                jsonInterface.log("requestToShowHdMenu");
                PlayerOverlayStateManager.HdMenuListener hdMenuListener = jsonInterface.getHdMenuListener();
                if (hdMenuListener != null) {
                    if (PlayerOverlayStateManager.State.SHOWING_OVERLAYS == jsonInterface.state) {
                        jsonInterface.transitionOnComplete(hdMenuListener.onHdMenuAction(true), PlayerOverlayStateManager.State.SHOWING_HD_MENU, "requestToShowHdMenu");
                    } else {
                        jsonInterface.log("Ignoring requestToShowHdMenu");
                    }
                } else {
                    jsonInterface.log("Ignoring requestToShowHdMenu, no hd menu listener found");
                }
                return;
            }
            com.bt.tv.common.reporting.Log.w(manager.TAG, "PlayerOverlayStateManager is null, can't requestToShowHdMenu");
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "mHDOverlayManager is null - can't request to show HD overlay");
        }

    }

    /**
     * Bottom controls and their backing overlay are always shown together; hideBottomControls
     * below removes them together.
     */
    protected final void showBottomControls() {
        bottomControls.setVisibility(View.VISIBLE);
        bottomOverlay.setVisibility(View.VISIBLE);
    }

    protected final void hideBottomControls() {
        bottomControls.setVisibility(View.GONE);
        bottomOverlay.setVisibility(View.GONE);
    }

    /**
     * Drops a pending auto-hide; nothing is posted in its place.
     */
    protected final void cancelAutoHide() {
        com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
        handler.removeCallbacks(autoHideRunnable);
    }

    /**
     * Any pending run is removed first, so at most one is queued and each call restarts the delay;
     * calls at 0 s and 3 s hide at 8 s. The condition reads as (player present and
     * shouldAutoHideOverlays) or commandRequested.
     */
    protected final void scheduleAutoHide() {
        com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
        handler.removeCallbacks(autoHideRunnable);
        if (player != null && player.shouldAutoHideOverlays() || commandRequested) {
            com.bt.tv.common.reporting.Log.v(TAG, "Scheduling autohide in 5");
            handler.postDelayed(autoHideRunnable, (long) autoHideDelayMs);
        } else {
            com.bt.tv.common.reporting.Log.v(TAG, "Not scheduling autohide");
        }

    }

    /**
     * Hides when the overlay is not shown, or when hideIfFullyShown is true. A shown overlay with
     * hideIfFullyShown false is left alone and only logged, so automatic paths pass false and
     * explicit ones pass true.
     */
    protected final void hideSeriesOverlay(boolean hideIfFullyShown) {
        if (overlayView != null) {
            boolean shown = overlayView.isShown();
            if (!shown || hideIfFullyShown) {
                com.bt.tv.common.reporting.Log.d(TAG, "hideSeriesOverlay : hiding overlay");
                overlayView.hide(hideIfFullyShown);
            } else {
                com.bt.tv.common.reporting.Log.d(TAG, String.format(Locale.getDefault(), "hideSeriesOverlay : not hiding overlay : isShown ~ %b : hideIfFullyShown ~ %b", overlayView.isShown(), hideIfFullyShown));
            }

        }
    }

    /**
     * Re-arms auto-hide and blocks the HD menu item for 100 ms after the overlay appears.
     */
    @Override
    public void onOverlayDisplayed() {
        this.scheduleAutoHide();
        View button = playerMenuController.menuView.findViewById(R.id.player_menu_hd);
        if (button != null) {
            disableClicksTemporarily(button);
        }

    }

    /**
     * Starts from a clean slate through hideOverlayElements, brings back the play button and
     * series overlay when playback state is 1, and enables the HD item if supported. With
     * showHeader it shows the header, footer and, by layout, the series overlay; without it the
     * series overlay goes unless fully shown. Skip-next is hidden while info or the series overlay
     * is up.
     */
    protected void togglePlayerOverlays(boolean showHeader) {
        com.bt.tv.common.reporting.Log.d(TAG, "togglePlayerOverlays");
        this.hideOverlayElements();
        if (playbackSpeedState == 1) {
            if (!isTabletLayout) {
                playOverlayButton.setVisibility(View.VISIBLE);
            }

            overlayView.restore();
        }

        if (hdSupported) {
            playerMenuController.hdEnabled = true;
            playerMenuController.refresh();
        }

        headerOverlay.setVisibility(View.VISIBLE);
        if (showHeader) {
            this.showHeaderFooter();
            this.updateOverlay(true);
        } else {
            this.hideSeriesOverlay(false);
            this.hideHeaderFooter();
        }

        if (skipNextView != null && (infoOverlay.isShown() || overlayView.isShown())) {
            skipNextView.setVisibility(View.GONE);
        }

    }

    /**
     * Only the first call reads the overlay's content; later calls keep that value.
     */
    protected final void updatePlaybackSpeedState() {
        if (playbackSpeedState == -1) {
            playbackSpeedState = overlayView.hasContent() ? 1 : 0;
        }

    }

    /**
     * Asks the state manager to go idle unless the screen is locked, which keeps the locked state.
     * It then removes the top bar and controls and cancels the lock helper's pending hide, since
     * the bar is already gone.
     */
    private void hideOverlayElements() {
        if (viewModel.overlayStateManager != null && !screenLocked) {
            viewModel.overlayStateManager.requestIdle("hideScreenLock");
        }

        topBar.setVisibility(View.GONE);
        controlsOverlay.setVisibility(View.GONE);
        bottomControls.setVisibility(View.GONE);
        bottomOverlay.setVisibility(View.GONE);
        ScreenLockHelper lockHelper = autoHideHelper;
        lockHelper.handler.removeCallbacks(lockHelper.hideRunnable);
    }

    /**
     * Dismissing the shared popup before hideHeaderFooter lets that call go ahead, since it
     * refuses while the popup shows. Then the series overlay is hidden even when fully shown, and
     * the subclass hook runs with immediate set to true.
     */
    public final void hideOverlays() {
        com.bt.tv.common.reporting.Log.d(TAG, "hideOverlays");
        this.dismissOverlays();
        if (PopupWindowHelper.instance != null && PopupWindowHelper.instance.overlay != null) {
            PopupWindow popup = PopupWindowHelper.instance.overlay;
            if (popup != null) {
                popup.dismiss();
            }
        }

        this.hideSeriesOverlay(true);
        this.hideHeaderFooter();
        this.hideOverlayElements();
        this.hideOverlay(true);
    }

    /** A subclass's own overlays hide with the others; immediate, at once rather than faded. */
    protected void hideOverlay(boolean immediate) {
    }

    protected void showInfoOverlay() {
        // Only the visibility changes here; auto-hide and the state manager are not touched.
        infoOverlay.setVisibility(View.VISIBLE);
    }

    protected void hideInfoOverlay() {
        infoOverlay.setVisibility(View.GONE);
    }

    protected final void showAdInfoOverlays() {
        // The counterpart of the hidden branch in setAdInfoVisible, without touching the image or
        // the info overlay.
        adInfoView.setVisibility(View.VISIBLE);
        pipOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Setting commandRequested makes every later scheduleAutoHide arm the timer, whatever the
     * fragment says.
     */
    protected void onStreamClosed(StreamCloseState closeState) {
        commandRequested = true;
        infoOverlay.setVisibility(View.GONE);
        adInfoView.setVisibility(View.GONE);
        pipOverlay.setVisibility(View.GONE);
    }

    /**
     * Detaches the menu controller from CastManager and its listener from the static set, and
     * stops auto-hide. Clearing player makes showHeaderFooter return false and leaves
     * scheduleAutoHide depending only on commandRequested, so no calls that need the fragment
     * should follow.
     */
    public void destroy() {
        com.bt.tv.common.reporting.Log.d(TAG, "destroy");
        PlayerMenuController menuController = playerMenuController;
        CastManager.removeListener((CastManager.CastStateListener) menuController);
        removeOverlayControlListener(menuController.overlayControlListener);
        com.bt.tv.common.reporting.Log.d(TAG, "Cancelling overlay autohide");
        handler.removeCallbacks(autoHideRunnable);
        if (overlayView != null) {
            overlayView.release();
        }

        player = null;
    }

    /**
     * The series overlay hears first, then each listener in the static set, in no fixed order.
     */
    public final void notifyListeners(boolean overlayShown) {
        if (overlayView != null) {
            overlayView.onOverlaysToggled(overlayShown);
        }

        for (OverlayControlListener listener : overlayControlListeners) {
            listener.onOverlaysToggled(overlayShown);
        }

    }

    /**
     * Hides the series overlay even when fully shown, then tells every listener in the static set
     * that overlays are shown.
     */
    public void notifyOverlayChanged(boolean alphaChanged) {
        this.hideSeriesOverlay(true);
        for (OverlayControlListener listener : overlayControlListeners) {
            listener.onOverlaysShown();
        }

    }

    /**
     * Playback has started: from now on the series overlay's content is known, so it is read once
     * here, and the overlays hide after the usual delay.
     */
    protected void onPlaybackStarted(Playable playable, boolean userInitiated, boolean isStart, boolean restore) {
        if (overlayView != null) {
            this.updatePlaybackSpeedState();
        }
        this.scheduleAutoHide();
    }

    /** The overlays came up from a tap or a request. */
    protected void onOverlayShown() {
        this.scheduleAutoHide();
    }

    /** The overlays went away. */
    protected void onOverlayHidden() {
        this.cancelAutoHide();
    }

    /** Phones only: the controls dimmed behind the series overlay. */
    protected void onOverlayDimmed() {
    }

    /** Phones only: the controls back at full strength. */
    protected void onControlsRestored() {
    }

    /** The window was split or joined again; the series overlay is laid out anew, so it goes. */
    public void onMultiWindowModeChanged(boolean inMultiWindow) {
        com.bt.tv.common.reporting.Log.d(TAG, "onMultiWindowModeChanged: " + inMultiWindow);
        this.forceHideSeriesOverlay();
    }

    /** The played item is gone, and with it the series the overlay shows. */
    public void unloadPlayerData() {
        if (overlayView != null) {
            overlayView.detach();
        }
    }

    final void forceHideSeriesOverlay() {
        // Passes true so even a fully shown series overlay is taken down.
        this.hideSeriesOverlay(true);
    }

    protected PlayerFragment getPlayer() {
        return player;
    }

    /**
     * Applies to the progress bar's parent: true gives alpha 1, false gives 0.05, which leaves the
     * controls faintly visible.
     */
    private void setOverlayAlpha(Boolean transparent) {
        if (transparent) {
            ((View) progressBar.getParent()).setAlpha(1F);
        } else {
            ((View) progressBar.getParent()).setAlpha(0.05F);
        }

    }

    /**
     * Updates the lock label and icon, then asks the state manager for the locked overlays.
     */
    @Override
    public void onScreenLocked() {
        com.bt.tv.common.reporting.Log.d(TAG, "Screen locked");
        screenLocked = true;
        lockText.setText("Screen locked");
        lockIcon.setImageResource(2131231075);
        if (viewModel != null && viewModel.overlayStateManager != null) {
            viewModel.overlayStateManager.requestToShowLockedOverlays();
        }

    }

    /**
     * Acts only from SHOWING_OVERLAYS_LOCKED. Each OverlayListener's
     * onOverlayVisibilityChange(false) Task moves the manager to IDLE when it completes; this
     * controller's version removes the controls and keeps the label and close button.
     */
    @Override
    public final void onScreenUnlocked() {
        com.bt.tv.common.reporting.Log.d(TAG, "Screen unlocked");
        screenLocked = false;
        lockText.setText("Screen unlocked");
        lockIcon.setImageResource(2131231076);
        if (viewModel != null && viewModel.overlayStateManager != null) {
            PlayerOverlayStateManager jsonInterface = viewModel.overlayStateManager;
            com.bt.tv.common.reporting.Log.d(jsonInterface.tag, "requestToShowUnLockedOverlays in state " + jsonInterface.state.name());
            if (PlayerOverlayStateManager.State.SHOWING_OVERLAYS_LOCKED == jsonInterface.state) {
                for (PlayerOverlayStateManager.StateListener listener : jsonInterface.listeners) {
                    if (listener instanceof PlayerOverlayStateManager.OverlayListener) {
                        jsonInterface.transitionOnComplete(((PlayerOverlayStateManager.OverlayListener) listener).onOverlayVisibilityChange(false), PlayerOverlayStateManager.State.IDLE, "requestToShowUnLockedOverlays");
                    }
                }
            } else {
                com.bt.tv.common.reporting.Log.d(jsonInterface.tag, "Ignoring requestToShowUnLockedOverlays in state " + jsonInterface.state.name());
            }
        }

    }

    /**
     * Playback resuming removes the controls and tells the hook that overlays may show again.
     */
    @Override
    public void onPlaybackResumed() {
        this.hideOverlayElements();
        this.onOverlayStateChanged(true);
    }

    /**
     * Synchronized on the class because the set is static; whether a listener counts as already
     * added depends on its equals method.
     */
    public static void addOverlayControlListener(OverlayControlListener listener) {
        synchronized (PlayerOverlayController.class) {
            String name = listener.getClass().getName();
            if (overlayControlListeners.add(listener)) {
                com.bt.tv.common.reporting.Log.d(TAG, "OverlayControlListener added for " + name);
            } else {
                com.bt.tv.common.reporting.Log.d(TAG, "OverlayControlListener already added for " + name);
            }

        }
    }

    /**
     * Removing a listener that is not in the set only logs.
     */
    public static void removeOverlayControlListener(OverlayControlListener listener) {
        synchronized (PlayerOverlayController.class) {
            String name = listener.getClass().getName();
            if (overlayControlListeners.remove(listener)) {
                com.bt.tv.common.reporting.Log.d(TAG, "OverlayControlListener removed for " + name);
            } else {
                com.bt.tv.common.reporting.Log.d(TAG, "OverlayControlListener not found for " + name);
            }

        }
    }

    /**
     * While the menu's overflow is open, the overlays are kept and auto-hide is re-armed, so they
     * close only after the overflow does. Otherwise every listener in the static set is told the
     * overlays are hidden.
     */
    private void dismissOverlays() {
        if (playerMenuController.menuView.isOverflowShowing()) {
            com.bt.tv.common.reporting.Log.d(TAG, "Not hiding overlays, player menu overflow visible");
            this.scheduleAutoHide();
        } else {
            for (OverlayControlListener listener : overlayControlListeners) {
                listener.onOverlaysHidden();
            }

        }
    }

    /** As the player fragment's picture-in-picture listener, the overlays follow the mode. */
    @Override
    public final void setPipMode(boolean inPip) {
        onPictureInPictureChanged(inPip);
    }

    /** As the player fragment's picture-in-picture listener, the overlay goes with the fragment. */
    @Override
    public final void release() {
        destroy();
    }

    /**
     * Every PiP change hides all overlays; the hook gets true only on leaving PiP.
     */
    @Override
    public final void onPictureInPictureChanged(boolean isInPip) {
        com.bt.tv.common.reporting.Log.d(TAG, "onPictureInPictureChanged, requesting auto hide overlays");
        this.onOverlayStateChanged(!isInPip);
        this.hideOverlays();
    }

    /**
     * State manager callback. It returns a Task that has already finished with true, so
     * transitionOnComplete can move on at once. Showing re-arms auto-hide and tells listeners;
     * hiding runs hideOverlays and cancels auto-hide.
     */
    @Override
    public final Task<Boolean> onOverlayAction(boolean isShown) {
        com.bt.tv.common.reporting.Log.d(TAG, "onOverlayAction: " + isShown);
        this.togglePlayerOverlays(isShown);
        // The hook receives the opposite of isShown.
        this.onOverlayStateChanged(!isShown);
        if (isShown) {
            for (OverlayControlListener listener : overlayControlListeners) {
                listener.onOverlaysShown();
            }
            this.onOverlayShown();
        } else {
            this.hideOverlays();
            this.onOverlayHidden();
        }

        return Tasks.forResult(true);
    }

    /**
     * While the shared popup is showing, it returns a finished Task with false and hides nothing.
     * Otherwise the series overlay goes unless fully shown, hideHeaderFooter is posted to run
     * after the current message, listeners are told, and auto-hide stops.
     */
    @Override
    public final Task<Boolean> onOverlayAutoHide() {
        com.bt.tv.common.reporting.Log.d(TAG, "onOverlayAutoHide");
        if (PopupWindowHelper.instance != null && PopupWindowHelper.instance.overlay != null) {
            PopupWindow popup = PopupWindowHelper.instance.overlay;
            if (popup != null && popup.isShowing()) {
                com.bt.tv.common.reporting.Log.v(TAG, "Not auto hiding overlays as BTPopUp is visible");
                return Tasks.forResult(false);
            }
        }

        this.hideSeriesOverlay(false);
        // The hook gets true unless the info overlay is still on screen.
        this.onOverlayStateChanged(!infoOverlay.isShown());
        handler.post(this::hideHeaderFooter);
        this.dismissOverlays();
        this.onOverlayHidden();
        return Tasks.forResult(true);
    }

    /**
     * Showing hides the back link, marks the intro as showing, hides the subtitles, AD, HD, info
     * and PiP items, shows the menu view and intro, and posts castLoadHider after autoHideDelayMs.
     * Hiding fades the intro from alpha 1 to 0 over 500 ms.
     */
    @Override
    public final void onCastIntroAction(boolean show) {
        com.bt.tv.common.reporting.Log.d(TAG, "show onCastIntroAction: " + show);
        if (show) {
            com.bt.tv.common.reporting.Log.d(TAG, "attempt to show cast icon on load");
            backLink.setVisibility(View.GONE);
            PlayerMenuController menuController = playerMenuController;
            menuController.castIntroShowing = true;
            menuController.subtitlesItem.getValue().setVisible(false);
            menuController.audioDescriptionItem.getValue().setVisible(false);
            menuController.hdItem.getValue().setVisible(false);
            menuController.infoItem.getValue().setVisible(false);
            menuController.menuView.setVisibility(View.VISIBLE);
            menuController.pipItem.getValue().setVisible(false);
            castIntroView.setVisibility(View.VISIBLE);
            handler.postDelayed(castLoadHider, autoHideDelayMs);
        } else {
            View castIntro = castIntroView;
            // The reset is posted so it runs after the animation callback has returned, not inside
            // it.
            Runnable onComplete = () -> {
                handler.post(() -> resetCastInitialSetup("onCastIntroAction"));
            };
            Animation out = new AlphaAnimation(1, 0);
            ((AlphaAnimation) out).setDuration(500L);
            ((AlphaAnimation) out)
                    .setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            onComplete.run();
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
            castIntro.startAnimation(out);
        }

    }

    /**
     * Lock-flow callback, which starts by removing the controls. On show, the header and footer
     * come up without the cast intro, header overlay and skip-next, and the HD item is disabled;
     * with the lock text on screen the label, close button, play button and controls go, and
     * otherwise they show. On hide, the controls go and the label and close button stay.
     */
    @Override
    public final Task<Boolean> onOverlayVisibilityChange(boolean isShown) {
        this.hideOverlayElements();
        if (isShown) {
            this.showHeaderFooter();
            castIntroView.setVisibility(View.GONE);
            headerOverlay.setVisibility(View.GONE);
            if (skipNextView != null) {
                skipNextView.setVisibility(View.GONE);
            }

            if (hdSupported) {
                playerMenuController.hdEnabled = false;
                playerMenuController.refresh();
            }

            if (lockText.isShown()) {
                overlayLabel.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                if (playbackSpeedState == -1) {
                    playbackSpeedState = overlayView.hasContent() ? 1 : 0;
                }

                playOverlayButton.setVisibility(View.GONE);
                if (isTabletLayout) {
                    overlayView.collapse();
                }

                controlsOverlay.setVisibility(View.GONE);
                bottomControls.setVisibility(View.GONE);
                bottomOverlay.setVisibility(View.GONE);
            } else {
                overlayLabel.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                controlsOverlay.setVisibility(View.VISIBLE);
                bottomControls.setVisibility(View.VISIBLE);
                bottomOverlay.setVisibility(View.VISIBLE);
            }

            this.onOverlayStateChanged(!lockText.isShown());
        } else {
            this.hideSeriesOverlay(false);
            controlsOverlay.setVisibility(View.GONE);
            overlayLabel.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            bottomControls.setVisibility(View.GONE);
            bottomOverlay.setVisibility(View.GONE);
            this.onOverlayStateChanged(true);
        }

        return Tasks.forResult(true);
    }

    // Each accessibility feature is reported only once per controller
    private void trackOnce(AccessibilityFeature accessibilityItem) {
        // The enum name becomes the reason, so AD logs "AD" and SUBS logs "SUBS"; SUBS is the last
        // case, so it needs no break, and any other feature does nothing.
        switch (accessibilityItem) {
            case AD:
                if (!audioDescriptionSent) {
                    PlayerAnalytics.logEventWithReason(AnalyticsEvent.ACCESSIBILITY, player.getAsset(), player.isRestartPlayback(), accessibilityItem.name());
                    audioDescriptionSent = true;
                }
                break;
            case SUBS:
                if (!subsSent) {
                    PlayerAnalytics.logEventWithReason(AnalyticsEvent.ACCESSIBILITY, player.getAsset(), player.isRestartPlayback(), accessibilityItem.name());
                    subsSent = true;
                }
        }

    }

    /**
     * Meant to run after initViews, since it dereferences the menu controller. The HD overlay
     * manager is built only when HD is supported. Saved subtitle and AD settings are restored with
     * user false, while trackOnce still reports a saved "on" once. For example, saved subtitles on
     * sends ACCESSIBILITY "SUBS" here, and a later user change does not send it again.
     */
    public void configure(ContentItem content, boolean hdSupported, boolean subtitlesSupported, boolean adSupported) {
        this.hdSupported = hdSupported;
        playerMenuController.hdEnabled = hdSupported;
        playerMenuController.refresh();
        if (hdSupported) {
            hdOverlayManager = new HdOverlayManager(playerMenuController, this, getPlayer());
        } else {
            com.bt.tv.common.reporting.Log.d(TAG, "Doesn't support HD - no HD control");
        }

        playerMenuController.subtitlesEnabled = subtitlesSupported;
        if (subtitlesSupported) {
            if (AccessibilityConfig.isSubtitlesEnabled()) {
                this.trackOnce(AccessibilityFeature.SUBS);
                this.handleSubsOn(false);
            } else {
                this.handleSubsOff(false);
            }
        }

        playerMenuController.audioDescriptionEnabled = adSupported;
        playerMenuController.refresh();
        if (adSupported) {
            if (AccessibilityConfig.isAudioDescriptionEnabled()) {
                this.trackOnce(AccessibilityFeature.AD);
                this.handleAudioDescriptionOn(false);
            } else {
                this.handleAudioDescriptionOff(false);
            }
        }

    }

    /**
     * Gestures start disabled, so taps, swipes and the can-show and can-hide checks do nothing
     * until gesturesEnabled is set.
     */
    protected class GestureHandler implements PlayerTouchListener.GestureListener {
        public boolean gesturesEnabled = false;
        private PlayerOverlayController owner = PlayerOverlayController.this;

        // Toggles the debug panel when debugging is enabled for the player
        @Override
        public void onLongPress() {
            // Needs a player with debugging enabled, a debug view and the
            // STANDARD_PLAYER_DEBUG_ACTIVE preference; each long press then flips the panel
            // between shown and hidden, and showing also refreshes its contents.
            if (owner.player != null && owner.player.isDebugEnabled() && owner.debugInfo != null) {
                StreamInfo info = owner.debugInfo;
                if (PreferenceStore.getBoolean("STANDARD_PLAYER_DEBUG_ACTIVE", false)) {
                    View panel = info.infoContainer;
                    if (panel != null && panel.getVisibility() == View.VISIBLE) {
                        View shownPanel = info.infoContainer;
                        if (shownPanel != null) {
                            shownPanel.setVisibility(View.GONE);
                        }
                        info.setVisible(false);
                        return;
                    }
                    View hiddenPanel = info.infoContainer;
                    if (hiddenPanel != null) {
                        hiddenPanel.setVisibility(View.VISIBLE);
                    }
                    info.setVisible(true);
                    info.update();
                }
            }

        }

        /**
         * A tap first hides a shown series overlay, and on tablet stops there. It then finishes
         * any pending cast setup and drops the timed intro hide. Next the state manager's state
         * decides: the HD menu closes along with the overlays, shown overlays hide if allowed, the
         * locked state asks again for the locked overlays, and idle shows the overlays if allowed.
         */
        @Override
        public void onSingleTapConfirmed(MotionEvent event) {
            if (!gesturesEnabled) {
                com.bt.tv.common.reporting.Log.d(TAG, "Player gestures not enabled");
            } else {
                if (owner.overlayView.isShown()) {
                    owner.overlayView.hide(false);
                    if (owner.isTabletLayout) {
                        return;
                    }
                }

                // The first tap while the intro may still show ends cast setup at once.
                if (!castInitialized) {
                    resetCastInitialSetup("onSingleTap");
                }

                handler.removeCallbacks(castLoadHider);
                onTap();
                if (owner.viewModel.overlayStateManager != null) {
                    PlayerOverlayStateManager jsonInterface = owner.viewModel.overlayStateManager;
                    jsonInterface.log("requestToHandleSingleTap");
                    switch (jsonInterface.state) {
                        case SHOWING_HD_MENU:
                            jsonInterface.requestToHideHdMenu();
                            jsonInterface.requestToHideOverlays();
                            break;
                        case SHOWING_OVERLAYS:
                            if (canHideOverlay()) {
                                jsonInterface.requestToHideOverlays();
                            }
                            break;
                        case SHOWING_OVERLAYS_LOCKED:
                            jsonInterface.requestToShowLockedOverlays();
                            break;
                        case IDLE:
                            if (!canShowOverlay()) {
                                return;
                            }
                            com.bt.tv.common.reporting.Log.d(jsonInterface.tag, "requestToShowOverlays in state " + jsonInterface.state.name());
                            if (PlayerOverlayStateManager.State.IDLE == jsonInterface.state) {
                                // Each OverlayListener or ShowOverlaysListener gives a Task, and
                                // the manager moves to SHOWING_OVERLAYS when that Task completes;
                                // other listeners are skipped.
                                for (PlayerOverlayStateManager.StateListener listener : jsonInterface.listeners) {
                                    Task task = null;
                                    if (listener instanceof PlayerOverlayStateManager.OverlayListener) {
                                        task = ((PlayerOverlayStateManager.OverlayListener) listener).onOverlayAction(true);
                                    } else if (listener instanceof PlayerOverlayStateManager.ShowOverlaysListener) {
                                        task = ((PlayerOverlayStateManager.ShowOverlaysListener) listener).onShowOverlays();
                                    }

                                    if (task != null) {
                                        PlayerOverlayStateManager.State newState = PlayerOverlayStateManager.State.SHOWING_OVERLAYS;
                                        jsonInterface.transitionOnComplete(task, newState, "requestToShowOverlays");
                                    }
                                }
                            } else {
                                com.bt.tv.common.reporting.Log.d(jsonInterface.tag, "Ignoring requestToShowOverlays in state " + jsonInterface.state.name());
                            }

                            return;
                        default:
                            jsonInterface.log("Ignoring requestToHandleSingleTap");
                    }

                    return;
                }

                com.bt.tv.common.reporting.Log.w(TAG, "PlayerOverlayStateManager null, can't requestToHandleSingleTap");
            }

        }

        public boolean isTapEnabled() {
            // Always false here.
            return false;
        }

        /** Told of each single tap that gestures let through, before it toggles the overlays. */
        public void onTap() {
        }

        /** Whether a tap may bring the overlays up. */
        public boolean canShowOverlay() {
            return gesturesEnabled;
        }

        /** Whether a tap may take the overlays down. */
        public boolean canHideOverlay() {
            return gesturesEnabled;
        }

        @Override
        public void onSwipeDown() {
            owner.overlayView.swipeDown();
        }

        @Override
        public void onSwipeUp() {
            owner.overlayView.swipeUp();
        }

        @Override
        public boolean isSwipeUpEnabled() {
            // Swipes need gestures enabled and the info overlay's view off screen; swipe down
            // below uses the same test.
            return gesturesEnabled && !owner.playerOverlays.view.isShown();
        }

        @Override
        public boolean isSwipeDownEnabled() {
            return gesturesEnabled && !owner.playerOverlays.view.isShown();
        }

        @Override
        public boolean onScroll(float x, float y) {
            // Only the vertical distance is used. While the series overlay takes the scroll,
            // auto-hide is cancelled so the overlays stay up during the drag; the return value
            // says whether the scroll was used.
            if (owner.overlayView.scrollBy(y)) {
                owner.cancelAutoHide();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScrollFinished() {
            // Lets the series overlay come to rest after a drag.
            owner.overlayView.settle();
        }
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs;
     * instances join the static set through addOverlayControlListener.
     */
    public abstract static class OverlayControlListener {
        public void onOverlaysShown() {
        }

        public void onOverlaysHidden() {
        }

        public void onOverlaysToggled(boolean areOverlaysVisible) {
        }
    }
}
