/*
 * Holds the lifecycle, network, buffering and exit handling shared by player screens, while
 * subclasses supply the asset, the content type and the setup, start, stop, release and retry
 * steps. The view model is obtained in onCreateView and receives the player reference from the
 * arguments in onViewCreated. onStart then calls startPlayback, unless the screen is in portrait
 * outside multi-window or a non-offline player is missing or releasing. Buffering posts a
 * 30-second timer on the shared handler, which onPause, abortStreaming and stopBufferTimer clear.
 * An exit goes through exitPlayer to endPlayback, onPlayerReleased then finishes the activity, and
 * onDestroy hands playback to a cast device when a cast was requested.
 */
package app;

import o.ConnectivityProvider;

import o.AnalyticsEvent;
import o.BaseSettingsFragment;
import o.SettingsFragment;
import o.OfflinePlayerFragment;

import com.bt.tve.otg.PlayerActivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.media3.common.C;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import o.PlayerActionCallback;
import o.BufferingPopupTimerTask;
import o.PlayerController;
import o.PlayerData;
import analytics.ConvivaDelegate;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ConnectivityUtils;
import model.ContentItem;
import o.VodPlayable;
import o.Channel;
import o.PlaybackContext;
import o.LiveEvent;
import player.PlayerOverlayController;
import com.bt.tve.otg.TVEApplication;

public abstract class PlayerFragment extends BaseFragment implements PipCallback, PlayerComponents {

    public static final String TAG = "PlayerFragment";
    /**
     * Set to true by handleNetworkState; startBufferTimer posts the timer only while it is true.
     */
    public boolean buffering = false;
    protected PlayerController player;
    /**
     * Reset to 0 after each content-consumed report.
     */
    private long pauseTime = 0;
    protected View view;
    protected ViewGroup container;
    /**
     * Shared by the buffering timer and any other posts, so every removeCallbacksAndMessages(null)
     * call here clears all of them at once, not only the buffering timer.
     */
    public final Handler handler = new Handler();
    /**
     * Screen-off timeout in milliseconds. It stays -1 until loadPauseDisplayTimeout succeeds, and
     * it keeps its last value if a later load fails.
     */
    protected int pauseDisplayTimeout = -1;
    /**
     * Copied from the activity's flag in onStart; setKeepPlaying can only turn it on.
     */
    private boolean keepPlaying = false;

    protected boolean pipSupported = false;
    protected PipHelper pipListener = null;
    protected PlayerViewModel viewModel = null;
    protected PlayerOverlayController overlayController;
    protected String trackingId;
    /**
     * Posted 30 seconds after buffering begins. Buffering again reposts it, so the 30 seconds
     * start over.
     */
    private final Runnable bufferTimerRunnable = new BufferingPopupTimerTask(this);
    /**
     * Guards endPlayback so the exit event and the consumed report go out once per fragment
     * instance, however many times an exit is requested.
     */
    private boolean commandSent;
    // Has the play exit method been called
    public boolean playExitCalled = false;
    public boolean searchFlag = false;

    // Is MultiWindow active?
    public boolean multiWindowActive = false;

    protected final boolean isKeepPlaying() {
        return this.keepPlaying;
    }

    protected final void setKeepPlaying() {
        this.keepPlaying = true;
    }

    /**
     * Returns true only when on mobile data with mobile streaming disallowed. The warning is then
     * shown without aborting the stream, which leaves playback state to the caller. Wi-Fi, or
     * mobile data with streaming allowed, returns false and shows nothing.
     */
    public final boolean showMobileStreamingWarningIfNeeded() {
        if (ConnectivityUtils.getInstance().isOnMobileData()) {
            StreamingSettings settings = StreamingSettings.INSTANCE;
            if (!StreamingSettings.isMobileStreamingAllowed()) {
                setMobileStreamingWarning(false);
                return true;
            }
        }
        return false;
    }

    public final boolean isInPipMode() {
        FragmentActivity activity = getActivity();
        // PiP counts only on API 24 or newer, with the system feature present and the activity
        // currently in picture-in-picture; a detached fragment gives false.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                && activity.isInPictureInPictureMode();
    }

    /** The name the overlays ask by: isPipBlockedByScreenReader */
    public final boolean isSpokenFeedbackEnabled() {
        return isPipBlockedByScreenReader();
    }

    /**
     * Only Samsung devices are checked. Any other manufacturer, a missing activity or a missing
     * accessibility service gives false. On Samsung, any enabled spoken-feedback service blocks
     * PiP.
     */
    public final boolean isPipBlockedByScreenReader() {
        Context activity = getActivity();
        boolean blocked = false;
        if (activity == null) {
            return false;
        }
        if ("samsung".equals(Build.MANUFACTURER.toLowerCase())) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService("accessibility");
            if (accessibilityManager == null) {
                return false;
            }
            // 1 = spoken feedback services, i.e. screen readers
            boolean isEmpty = accessibilityManager.getEnabledAccessibilityServiceList(1).isEmpty();
            blocked = !isEmpty;
            if (!isEmpty) {
                Log.e(TAG, "Screen reader is active on this Samsung device, PIP would be disabled");
            }
        }
        return blocked;
    }

    @Override
    public final void onPipEnter(boolean userInitiated) {
        // Both branches log against the current asset and restart flag; only the event kind
        // changes with who started PiP.
        if (userInitiated) {
            PlayerAnalytics.logEvent(AnalyticsEvent.PIP_ENTER_USER, getAsset(), isRestartPlayback());
        } else {
            PlayerAnalytics.logEvent(AnalyticsEvent.PIP_ENTER_AUTO, getAsset(), isRestartPlayback());
        }
    }

    @Override
    public final void onPipEnterFailed(boolean userInitiated, String reason) {
        if (userInitiated) {
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.PIP_ENTER_USER_FAIL, getAsset(), isRestartPlayback(), reason);
        } else {
            PlayerAnalytics.logEventWithReason(AnalyticsEvent.PIP_ENTER_AUTO_FAIL, getAsset(), isRestartPlayback(), reason);
        }
    }

    private boolean castRequested = false;
    private boolean starting = false;
    /** Playback starts only once the location check has passed. */
    private boolean locationReady = false;

    /**
     * Registered with VisibilityMonitor in onViewCreated and removed in onDestroy; the same
     * instance is kept so that the removal matches the add.
     */
    private final VisibilityMonitor.Listener visibilityListener;

    public PlayerFragment() {
        this.visibilityListener = new VisibilityMonitor.Listener() {
            private int counter = 0;
            private boolean active = false;
        };
    }

    public final PlayerController getPlayer() {
        return this.player;
    }

    public final PlayerViewModel getViewModel() {
        return this.viewModel;
    }

    /** The HD overlay's components: this player's view model, asked of the ViewModelProvider as onCreateView does. */
    @Override
    public final PlayerViewModel getOverlayComponents() {
        // ViewModelProvider keyed on this fragment returns the same instance that onCreateView
        // stored, so the overlay and the fragment share its state, including the player reference.
        return new ViewModelProvider(this).get(PlayerViewModel.class);
    }

    /** The player menu's settings entry: the app's player-settings page. */
    public void showSettings() {
        try {
            // A reflective failure while opening the page is only logged, and the player is left
            // as it is.
            SettingsFragment.DeepLinkHandler.handleDeepLink(BaseSettingsFragment.SettingsScreen.PLAYER_SETTINGS, null);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Player settings failed to open", e);
        }
    }

    public abstract boolean isRestartPlayback();

    public abstract boolean isCastSupported();

    public abstract ContentItem getAsset();

    public abstract PlaybackContext.ContentType getContentType();

    public final boolean handlesBackPress() {
        return false;
    }

    /** A back press on the player screen; true when the player took it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ContentConsumedReporter.INSTANCE.onFragmentAttached(TAG);
    }

    public void onPlayerReady() {
    }

    public void onPlayerReleased() {
        // the player let go after an exit: its screen closes
        if (this.playExitCalled) {
            endActivity();
        }
    }

    public void onPlayerReset() {
    }

    /** Playback failed: the buffer timer stops and a new start is allowed. */
    public void onError() {
        stopBufferTimer();
        setStarting(false);
    }

    /** The player's views exist: the pause display timeout is read for the pause handling. */
    protected void onPlayerViewCreated() {
        loadPauseDisplayTimeout();
    }

    public void onMultiWindowModeEnter() {
        this.multiWindowActive = true;
    }

    public void onMultiWindowModeExit() {
        this.multiWindowActive = false;
    }

    /** A start is in progress until the first buffering, a seek or an error. */
    protected final void setStarting(boolean starting) {
        this.starting = starting;
    }

    /** A new start waits while the previous one is still in progress. */
    protected final boolean isStartBlocked() {
        // Each rejected start is logged; the flag is cleared by setStarting(false), as onError
        // does.
        if (this.starting) {
            Log.d(TAG, "Ignoring start while the previous start is in progress");
        }
        return this.starting;
    }

    protected final boolean isLocationReady() {
        return this.locationReady;
    }

    protected final void onLocationResolved() {
        this.locationReady = true;
    }

    public abstract void setupPlayer();

    public abstract boolean restoreState(Bundle bundle);

    public abstract void startPlayback();

    public abstract void stopPlayback();

    public abstract void releasePlayer();

    public abstract void retryPlayback();

    public final int getPlayerReference() {
        // Returns the value onViewCreated stored in the view model; a null view model logs a
        // warning and gives -1.
        if (this.viewModel != null) {
            int reference = this.viewModel.playerReference;
            Log.d(TAG, "retrieved player activity ref as:" + reference);
            return reference;
        }
        Log.w(TAG, "unable to get player activity reference, player view model is null");
        return -1;
    }

    public final void onCastStateReady() {
        PlayerAnalytics.logBreadcrumb("Chromecast",
                (this instanceof VodPlayerFragment ? "VoD" : "Linear").concat(" Player cast state change to READY"));
        // Set before the switch so that onDestroy hands playback to the cast device when this
        // screen goes away.
        this.castRequested = true;
        onSwitchToChromecastSelected();
    }

    public final boolean isPlaying() {
        // Each link from controller to session to engine may be null, and a null gives false. The
        // engine must be in PLAYBACK and ExoPlayer must report isPlaying, which it does only when
        // ready, with play-when-ready set and no playback suppression.
        PlayerController controller = this.player;
        if (controller != null) {
            PlayerSessionReporter session = controller.session;
            if (session != null) {
                DrmPlayer engine = session.player;
                if (engine != null) {
                    engine.logCall("isPlaying");
                    if (engine.state == DrmPlayer.State.PLAYBACK
                            && engine.holder.exoPlayer.isPlaying()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isVideoZoomed() {
        if (this.player != null) {
            this.player.logCall("isVideoZoomed");
            // Zoomed means the controller is in PLAYBACK and ExoPlayer scales to fit with
            // cropping; any other scaling mode or state reads as not zoomed.
            if (this.player.state == PlayerController.State.PLAYBACK) {
                DrmPlayer engine = this.player.session.player;
                if (engine != null && engine.holder.exoPlayer.getVideoScalingMode() == C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The player's debug panel is offered while the app's logs are on. */
    public final boolean isDebugEnabled() {
        return Log.enabled();
    }

    /** The overlays hide by themselves only while the content plays. */
    public final boolean shouldAutoHideOverlays() {
        return isPlaying();
    }

    protected final boolean hasTrackingId() {
        return this.trackingId != null;
    }

    /**
     * When abort is true the stream is aborted before the error is shown. The error's last flag is
     * always the inverse of abort.
     */
    public final void setMobileStreamingWarning(boolean abort) {
        ConnectivityProvider error = ConnectivityProvider.createWithFlag("P200", "Data streaming is currently switched off",
                "Wifi is switched off and streaming on mobile data setting is off", !abort);
        // Aborting first stops or resets the stream before the dialog appears; abort false leaves
        // playback untouched.
        if (abort) {
            abortStreaming(error);
        }
        FragmentActivity activity = getActivity();
        // Outside PlayerActivity the error is still built, and the stream aborted if asked, but no
        // dialog is shown.
        if (!(activity instanceof PlayerActivity)) {
            Log.e(getTag(), "Not showing mobile streaming warning when not in player");
            return;
        }
        PlayerActivity playerActivity = (PlayerActivity) activity;
        playerActivity.showError(error, new PlayerActionCallback(playerActivity));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Obtained before the base view is inflated so that onViewCreated can write the player
        // reference into it.
        this.viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Recomputed on each view creation because the screen may be recreated while already
        // split; below API 24 it is always false.
        this.multiWindowActive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity() != null
                && (getActivity() instanceof PlayerActivity) && getActivity().isInMultiWindowMode();
        Log.d(TAG, new StringBuilder("Player Fragment created, multi window current active: ")
                .append(this.multiWindowActive).toString());
        VisibilityMonitor.addListener(this.visibilityListener);
        Bundle arguments = getArguments();
        if (arguments == null) {
            Log.w(TAG, "unable to get player activity reference, arguments are null");
        } else if (arguments.containsKey("PARAM_PLAYER_REFERENCE")) {
            int reference = arguments.getInt("PARAM_PLAYER_REFERENCE");
            Log.d(TAG, new StringBuilder("Retrieved player ref as:").append(reference).toString());
            if (this.viewModel != null) {
                Log.d(TAG, new StringBuilder("setting player activity ref with:").append(reference).toString());
                this.viewModel.playerReference = reference;
                return;
            }
            Log.w(TAG, "unable to set player activity reference, player view model is null");
        } else {
            Log.w(TAG, "unable to get player activity reference, bundle doesn't contain key PARAM_PLAYER_REFERENCE");
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
        super.onStart();
        PlayerActivity playerActivity = (PlayerActivity) getActivity();
        if (playerActivity == null) {
            Log.d(TAG, "onCreateView ignored as null activity");
            return;
        }
        // In portrait, playback starts only in multi-window; otherwise onStart returns before
        // keepPlaying is copied.
        if (TVEApplication.getInstance().isPortrait()) {
            if (!playerActivity.isInMultiWindowMode()) {
                Log.d(TAG, new StringBuilder("onStart ignored in portrait orientation. mPlayer is ")
                        .append(this.player).toString());
                return;
            }
        }
        // Offline playback starts even without a controller. Streamed playback needs a controller
        // that is not releasing; otherwise startPlayback is skipped.
        if (!(this instanceof OfflinePlayerFragment)
                && (this.player == null || this.player.state == PlayerController.State.RELEASING)) {
            Log.w(TAG, new StringBuilder("The player has been abandoned in onStart ").append(this.player).toString());
            return;
        }
        // Copied just before startPlayback so the subclass sees the activity's current choice.
        this.keepPlaying = playerActivity.keepPlaying;
        startPlayback();
    }

    public void toggleZoom() {
        if (this.player == null) {
            Log.d(TAG, "Ignoring zoom request when player not present");
            return;
        }
        // The controller's new zoom state goes to the activity so its controls can follow; a host
        // other than PlayerActivity is not told.
        boolean zoomed = this.player.toggleZoom();
        if (getActivity() instanceof PlayerActivity) {
            ((PlayerActivity) getActivity()).onZoomChanged(zoomed);
        }
    }

    /** Whether the picture is zoomed to fill the screen (the player's gestures ask before they toggle it). */
    public boolean isZoomed() {
        return this.player != null && this.player.isVideoZoomed();
    }

    protected void onSwitchToChromecastSelected() {
        PlayerViewModel viewModel = this.viewModel;
        Log.d(viewModel.tag, "onSwitchToChromecastSelected");
        // Sends SWITCHING_TO_CHROMECAST through the view model's events via read. viewModel must
        // already be set, which onCreateView does.
        viewModel.events.read(PlayerState.SWITCHING_TO_CHROMECAST);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "Removing video bandwidth listener");
        Log.v(TAG, "Stopping buffer timer");
        // Clearing every callback here cancels the 30-second buffering timer, so it cannot fire
        // while the screen is paused.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerActivity playerActivity = AppState.getInstance().playerActivity;
        if (playerActivity != null) {
            Log.d(PlayerActivity.TAG, new StringBuilder().append("PF-onResume")
                    .append(" | isSwitchingPlayer set to: ").append(false).toString());
            // Resets the flag that endActivity checks, so a later exit finishes the activity once
            // this player has resumed.
            playerActivity.isSwitchingPlayer = false;
        }
    }

    public final boolean abortStreaming(ConnectivityProvider error) {
        Log.v(TAG, "Stopping buffer timer");
        // The buffering timer is cancelled first, so it cannot raise its own popup after the
        // abort.
        this.handler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.logCall("abort");
            // Only PLAYBACK and REQUESTING_AUTH can be aborted; every other state returns false.
            // In the auth case the state becomes NONE whatever reportError returns.
            switch (this.player.state) {
                case PLAYBACK:
                    PlayerSessionReporter session = this.player.session;
                    if (session.convivaDelegate == null) {
                        Log.w(PlayerSessionReporter.TAG, "Can't abort, ConvivaDelegate null, session ended");
                    } else {
                        // The mapped error is reported as fatal only while a Conviva delegate
                        // remains; the session is stopped either way.
                        session.convivaDelegate.reportFatalError(ErrorMapper.toConvivaError(error));
                    }
                    session.stop();
                    return true;
                case REQUESTING_AUTH:
                    boolean aborted = this.player.reportError(error);
                    this.player.setState(PlayerController.State.NONE);
                    return aborted;
            }
        }
        return false;
    }

    /** The player's exit as an error's action asks for it (OfflineErrorActionButtonHelper): exitPlayer's */
    public final void exit(boolean back, String reason) {
        exitPlayer(back, reason);
    }

    /** The name the player screens override and call: endPlayback's */
    public void exitPlayer(boolean back, String reason) {
        endPlayback(back, reason);
    }

    public void endPlayback(boolean back, String reason) {
        // Set on every call so that onPlayerReleased finishes the activity even when the guard
        // below skips the reporting.
        this.playExitCalled = true;
        if (!this.commandSent) {
            this.commandSent = true;
            PlayerAnalytics.logEventWithReason(back ? AnalyticsEvent.PLAY_EXIT_BACK : AnalyticsEvent.PLAY_EXIT_OTHER,
                    getAsset(), isRestartPlayback(), reason);
            // The exit analytics go first, then the consumed report, then the reporter's exit
            // notice with whether the asset is VoD.
            reportContentConsumed();
            ContentConsumedReporter.INSTANCE.onPlayExit(getAsset() instanceof VodPlayable);
        }
    }

    protected void endActivity() {
        Log.d(TAG, "endActivity");
        PlayerActivity playerActivity = AppState.getInstance().playerActivity;
        if (playerActivity != null) {
            boolean switchingPlayer = playerActivity.isSwitchingPlayer;
            // While a player switch is under way the activity is kept; onResume clears the flag.
            if (switchingPlayer) {
                Log.d(TAG, "switching player");
                return;
            }
            Log.d(TAG, "NOT switching player");
            // finish is called only when the activity is not already finishing.
            if (!playerActivity.isFinishing()) {
                Log.d(TAG, "calling finish on activity");
                playerActivity.finish();
                return;
            }
        } else {
            Log.d(TAG, "Null activity - must already be finished");
        }
    }

    public void onPictureInPictureModeEnter() {
        Log.d(TAG, "onPictureInPictureModeEnter");
        PipHelper helper = this.pipListener;
        if (helper != null) {
            helper.setPipMode(true);
        }
    }

    public void onPictureInPictureModeExit() {
        Log.d(TAG, "onPictureInPictureModeExit");
        PipHelper helper = this.pipListener;
        if (helper != null) {
            helper.setPipMode(false);
        }
    }

    public static void clearPendingState() {
    }

    protected final void loadPauseDisplayTimeout() {
        FragmentActivity activity = getActivity();
        int timeout = 0;
        if (activity != null) {
            try {
                // screen_off_timeout is in milliseconds. A missing setting is logged and leaves
                // timeout at 0, which selects the fallback below.
                timeout = Settings.System.getInt(getActivity().getContentResolver(), "screen_off_timeout");
                Log.d(TAG, "Got pause display timeout from system: " + timeout);
            } catch (Settings.SettingNotFoundException e) {
                Log.d(TAG, "Failed to get screensaver timeout", e);
            }
        }
        // A zero or negative system value falls back to the native concurrency pause timeout,
        // given in seconds: a result of "30" gives 30 * 1000 = 30000 ms.
        if (timeout <= 0) {
            StringBuilder builder = new StringBuilder();
            new JniLoader();
            // A nonzero return means failure, and the builder then holds the message;
            // pauseDisplayTimeout keeps its previous value. On success a non-numeric result would
            // make parseInt throw NumberFormatException.
            if (Jni.bt_get_concurrency_pause_timeout(builder) != 0) {
                Log.e(TAG, "Failed to load pause timeout: " + builder);
                return;
            }
            timeout = Integer.parseInt(builder.toString()) * 1000;
        }
        this.pauseDisplayTimeout = timeout;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The PiP helper is released and cleared first, so onPictureInPictureModeEnter and
        // onPictureInPictureModeExit find no helper afterwards.
        PipHelper helper = this.pipListener;
        String sessionId = null;
        if (helper != null) {
            helper.release();
            this.pipListener = null;
        }
        // The cast handoff runs only after onCastStateReady; otherwise any pending handoff is
        // cleared.
        if (this.castRequested) {
            // Offline content is never cast, and onCastStarted is not reported for it.
            if (this instanceof OfflinePlayerFragment) {
                Log.d(TAG, "downloaded content does not support casting, returning");
            } else {
                if (this instanceof VodPlayerFragment) {
                    PlayerData playerData = ((VodPlayerFragment) this).playerData;
                    // A VoD screen casts only when its player data also asks for it. It resumes at
                    // that data's position and clears the request so it is not repeated.
                    if (playerData != null && playerData.castRequested) {
                        PlayerAnalytics.logBreadcrumb("Chromecast", "VoD Player, switching to cast device");
                        CastManager.INSTANCE.castPlayerData(playerData, playerData.resumePosition);
                        playerData.castRequested = false;
                    }
                } else if (getAsset() != null) {
                    PlayerAnalytics.logBreadcrumb("Chromecast",
                            (getAsset() instanceof Channel ? "Linear" : "VoD").concat(" Player switching to cast device"));
                    CastManager castManager = CastManager.INSTANCE;
                    ContentItem asset = getAsset();
                    PlayerController controller = this.player;
                    if (controller != null) {
                        PlayerSessionReporter session = controller.session;
                        if (session != null) {
                            sessionId = session.config.mSessionId;
                        }
                    }
                    castManager.castAsset(null, null, asset, false, Content.Type.FEATURE,
                            asset.getResumePosition(), sessionId);
                }
                // Reported for every non-offline handoff, including a VoD screen whose player data
                // did not ask to cast.
                ContentConsumedReporter.INSTANCE.onCastStarted();
            }
            this.castRequested = false;
        } else {
            CastHandoff.pending = null;
        }
        // Removed before super.onDestroy, matching the add in onViewCreated.
        VisibilityMonitor.removeListener(this.visibilityListener);
        super.onDestroy();
    }

    public void onNetworkStatus(String status) {
        Log.d(TAG, "New network status " + status);
        // The engine is updated only when a session and its engine both exist.
        if (!"DISCONNECTED".equals(status) && this.player != null && this.player.session != null
                && this.player.session.player != null) {
            this.player.session.player.updateNetwork(DrmPlayer.currentNetwork());
        }
        // Mobile data with streaming disallowed aborts the stream and then shows the warning,
        // unlike showMobileStreamingWarningIfNeeded, which only warns.
        if ("CONNECTED_MOBILE".equals(status)) {
            StreamingSettings settings = StreamingSettings.INSTANCE;
            if (!StreamingSettings.isMobileStreamingAllowed()) {
                setMobileStreamingWarning(true);
            }
        }
    }

    protected final void handleNetworkState(boolean z) {
        // Buffering is marked before either branch, so startBufferTimer is allowed to post.
        this.buffering = true;
        // Passing z as true starts the timer even when ConnectivityUtils reports no connection.
        // Otherwise a lost connection while buffering shows N002 at once instead of waiting.
        if (z || ConnectivityUtils.isConnected()) {
            startBufferTimer();
            return;
        }
        Log.v(TAG, "Stopping buffer timer");
        // With no connection the timer is cancelled and N002 is shown at once; a detached fragment
        // shows nothing.
        this.handler.removeCallbacksAndMessages(null);
        PlayerActivity playerActivity = (PlayerActivity) getActivity();
        if (playerActivity != null) {
            playerActivity.showError(ConnectivityProvider.create("N002", "Network lost whilst buffering", null, null),
                    new PlayerActionCallback(playerActivity));
        }
    }

    private void startBufferTimer() {
        // Posts only while buffering. The handler is cleared first, so at most one timer is
        // pending.
        if (!this.buffering) {
            return;
        }
        Log.v(TAG, "Stopping buffer timer");
        this.handler.removeCallbacksAndMessages(null);
        Log.v(TAG, "Starting buffer timer");
        this.handler.postDelayed(this.bufferTimerRunnable, 30000L);
    }

    public final int stopBufferTimerPlaceholderGuard() {
        return 0;
    }

    public void stopBufferTimer() {
        Log.v(TAG, "Stopping buffer timer");
        this.handler.removeCallbacksAndMessages(null);
    }

    protected final void reportContentConsumed() {
        // Reads the player data from the view model's lazy event. A null value skips the report,
        // but pauseTime is still reset.
        PlayerData playerData = (PlayerData) ((LiveEvent) this.viewModel.lazyEvent.getValue()).getValue();
        if (playerData != null) {
            // The VoD runtime is in seconds, so 1800 s becomes 1,800,000 ms for the percentage;
            // other playables send an empty report with 0.
            ConsumedReport report = playerData.playable instanceof VodPlayable
                    ? createConsumedProgress(((VodPlayable) playerData.playable).mRuntimeSec * 1000L)
                    : new EmptyConsumedReport(0);
            ContentConsumedReporter.INSTANCE.report(report);
        } else {
            Log.w(TAG, "Player data null from view model can't get consumed details");
        }
        this.pauseTime = 0;
    }

    private ConsumedProgress createConsumedProgress(long durationMs) {
        PlayerFragment.ConsumedDetails consumedDetails;
        PlayerData playerData = (PlayerData) ((LiveEvent) this.viewModel.lazyEvent.getValue()).getValue();
        if (playerData != null) {
            if (playerData.playable != null) {
                consumedDetails = new PlayerFragment.ConsumedDetails(playerData.playable);
            } else {
                Log.w(TAG, "Unable to get content consumed reporting data, base pack shot is nullwithin player data");
                consumedDetails = new PlayerFragment.ConsumedDetails();
            }
        } else {
            Log.w(TAG, "Unable to get content consumed reporting data, playerData is null from view model");
            consumedDetails = new PlayerFragment.ConsumedDetails();
        }
        // Without player data the position is 0, which gives 0 percent and 0 seconds.
        long positionMs = playerData != null ? playerData.getResumePosition() : 0L;
        // The percentage is position over duration, rounded and capped at 100: 90,000 ms of
        // 3,600,000 ms is 2.5, which Math.round makes 3, reported with 90 seconds. A position past
        // the end still gives 100. With a zero duration the float division gives NaN for a zero
        // position, which rounds to 0, or infinity otherwise, which is capped to 100.
        return new ConsumedProgress(consumedDetails.first, consumedDetails.second, consumedDetails.third,
                Math.min(Math.round((float) positionMs / durationMs * 100.0F), 100), (int) (positionMs / 1000));
    }

    public static void restoreActivity() {
        try {
            PlayerActivity playerActivity = AppState.getInstance().playerActivity;
            if (playerActivity == null) {
                Log.e(TAG, "No activity available - how is this reached?");
                return;
            }
            // Passes the activity and true to PlayerActivity.dispatch, with fixed integers and one
            // integer derived from the running application's package name, which is obtained by
            // reflection on ActivityThread.currentApplication.
            PlayerActivity.dispatch(new Object[]{playerActivity, Boolean.valueOf(true)}, -786603402, 786603408,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) + 477311522);
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from the reflective calls, propagates
            // unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked or wrapped; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    static final class ConsumedDetails {
        /**
         * Empty strings by default, so a report built without a playable still carries non-null
         * fields.
         */
        String first = "";
        String second = "";
        String third = "";

        public ConsumedDetails() {
        }

        /**
         * Fills the fields from the item's title, summary and subtitle; a null argument keeps the
         * empty defaults.
         */
        public ConsumedDetails(ContentItem packShot) {
            if (packShot != null) {
                this.first = packShot.getTitle();
                this.second = packShot.getSummary();
                this.third = packShot.getSubtitle();
            }
        }
    }
}
