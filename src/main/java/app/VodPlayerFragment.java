/*
 * Runs on-demand video playback inside the player activity, from launch through parental check,
 * playback and what follows the end of an item. launch parks a PlayerData in PlayerDataCache and
 * passes only its key. startPlayback reads the data back by that key, publishes it to the view
 * model and refreshes the overlay. Once location is ready, checkAndPlay runs the parental check,
 * and onResult turns playerData into a PlaybackRequest for the PlayerController. The listener
 * built in setupPlayer feeds controller events back into the overlay, the view model and
 * playerData, and decides on end whether to show more-like-this, run an up-next countdown, play
 * the next episode or exit. playerData, player (nulled on release), restartRequested and the pause
 * timeout handler are shared by all of these paths.
 */
package app;

import com.bt.tve.otg.R;
import o.ConnectivityProvider;

import com.bt.tve.otg.PlayerActivity;

import o.Playable;
import o.VodPlayable;
import o.VodOverlayController;
import o.ErrorHandlerEvent;
import o.PlayerActionCallback;
import o.PlaybackRequest;
import o.ErrorHandler;
import o.AssetLauncher;
import o.ParentalPromptHelper;
import o.AnalyticsEvent;
import o.LiveEvent;
import o.PlayerController;
import o.PlayerData;
import o.PlaybackInfo;
import o.ChannelEvent;
import o.UpNextController;
import model.ContentItem;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * The fragment is its own ParentalPromptHelper.Callback, so checkAndPlay passes this and the
 * check's outcome arrives in onResult.
 */
public class VodPlayerFragment extends PlayerFragment implements ParentalPromptHelper.Callback {
    /**
     * The mutable record of what is playing: playable, selectedPlayable, series, play type,
     * position and cached duration. startPlayback replaces it from the cache, and the up-next,
     * episode-switch and cast paths edit it in place.
     */
    public PlayerData playerData;
    /** Set by retryPlayback so that a released controller is built again. */
    private boolean restartRequested;
    /**
     * Cleared by onMediaReady and onMediaPlaying; no method here sets it to true.
     */
    boolean waitingForPlayback;
    boolean upNextVisible;
    /**
     * Localised text of the latest controller state, written by updatePlayerState only while a
     * context and an overlay exist.
     */
    String playerState;
    /**
     * -1 until startPlayback loads data from the cache; afterwards it holds the cache key that
     * data came from, so a call with the same key is skipped.
     */
    private int activeCacheKey = -1;
    /**
     * Created without a Looper argument, so its callbacks run on the looper of the thread that
     * constructs the fragment.
     */
    private final Handler pauseTimeoutHandler = new Handler();
    /**
     * Exits the player once a pause has lasted pauseDisplayTimeout. It is cancelled by seekTo, resume,
     * checkAndPlay and exitPlayer, so any of those counts as activity.
     */
    private final Runnable pauseTimeout = () -> {
        com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, new StringBuilder("mPauseTimeout fired ("
                + pauseDisplayTimeout
                + "ms)" + ". Exiting player: ")
                .append(player).toString());
        exitPlayer(false, "Pause timeout exceeded");
    };
    public static final String TAG = "VodPlayerFragment";

    /**
     * Checks first whether VOD playback is disabled; a non-null error is shown instead of starting
     * the player activity.
     */
    public static void launch(PlayerData data) {
        final ConnectivityProvider error = AssetLauncher.getDisabledError(AssetLauncher.ContentType.VOD);
        if (error == null) {
            final Bundle bundle = new Bundle();
            // The PlayerData object does not go into the Bundle. It is parked in PlayerDataCache
            // and only its int key is passed; startPlayback reads it back by that key.
            bundle.putInt("PARAM_PLAYER_DATA", PlayerDataCache.put(data));
            // The asset id and play type go into the Bundle so that restoreState can later confirm
            // the recreated fragment still holds the same content.
            bundle.putString("PARAM_ASSET_ID", ((data.playable instanceof VodPlayable) ? (VodPlayable) data.playable : null).getId());
            bundle.putString("PARAM_TYPE", data.playType.name());
            PlayerActivity.start(bundle, data.getLaunchSource());
        } else {
            ErrorHandler.showError(error, new ErrorHandlerEvent(), false);
        }
    }

    /**
     * True only when playerData exists and both the stored asset id and play type are non-empty
     * and equal its current ones. For example, a Bundle holding id A restored into a fragment now
     * playing id B gives false, as does a Bundle with no id at all.
     */
    @Override
    public final boolean restoreState(Bundle bundle) {
        final String assetId = bundle.getString("PARAM_ASSET_ID");
        final String playType = bundle.getString("PARAM_TYPE");
        return this.playerData != null
                && !TextUtils.isEmpty(assetId)
                && !TextUtils.isEmpty(playType)
                && assetId.equals(((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null).getId())
                && playType.equals(this.playerData.playType.name());
    }

    /**
     * Switches to another episode of a series in place: consumption of the item playing is
     * reported first, then playable, selectedPlayable and playType are all pointed at the new
     * episode before checkAndPlay starts it.
     */
    public final void updatePlayerDataAndPlay(final core.Carousel program, final String episodeId, final PlaybackRequest.ContentType playType) {
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "[updatePlayerDataAndPlay] triggering report for content consumed");
        reportContentConsumed();
        if (this.playerData == null) {
            throw new NullPointerException(
                    "mPlayerData is unexpectedly null when trying to play episode=" + episodeId + " of series="
                            + program.getId());
        }
        this.playerData.series = program;
        // A null series, or an episode id the series does not contain, leaves playable null, which
        // the instanceof test below routes to reportError.
        this.playerData.playable = (this.playerData.series == null) ? null : this.playerData.series.findItem(episodeId);
        this.playerData.playType = playType;
        this.playerData.selectedPlayable = (this.playerData.series == null) ? null : this.playerData.series.findItem(episodeId);
        if (!(this.playerData.playable instanceof VodPlayable)) {
            this.reportError("Unable to find selected episode", null);
        } else {
            this.checkAndPlay();
        }
    }

    /**
     * Builds the overlay and player only when an activity exists and the screen is landscape or in
     * multi-window. In the other cases it returns null and no PlayerController is created.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onCreateView");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final PlayerActivity activity = (PlayerActivity) this.getActivity();
        if (activity == null) {
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onCreateView ignored as null activity");
            return null;
        }
        // In portrait orientation outside multi-window, the fragment gets no view and no player is created.
        if (com.bt.tve.otg.TVEApplication.getInstance().isPortrait() && !activity.isInMultiWindowMode()) {
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onCreateView ignored in portrait orientation. mPlayer is ").append(player).toString());
            return null;
        }
        // The player view and container must exist before setupPlayer, which passes them to the
        // controller. The overlay must exist before setupPlayer too, so the controls can be wired
        // to it.
        view = activity.findViewById(R.id.player_video_view);
        // The overlay is inflated from its own layout, while the video view is found in the
        // activity's view hierarchy.
        final View root = layoutInflater.inflate(R.layout.fragment_vod_player, viewGroup, false);
        overlayController = new VodOverlayController(root, this);
        pipListener = overlayController;
        container = (ViewGroup) root.findViewById(R.id.player_container);
        this.setupPlayer();
        this.onPlayerViewCreated();
        return root;
    }

    public final VodOverlayController getVodOverlayController() {
        return (VodOverlayController) overlayController;
    }

    /** Whether the up-next card shows over this player (the overlay tracks its own events). */
    public final void setUpNextVisible(boolean visible) {
        this.upNextVisible = visible;
    }

    public final void dismissSettings() {
        if (overlayController != null) {
            overlayController.settingsDialog.dismiss();
        }
    }

    public final void showBuffering() {
        ((VodOverlayController) overlayController).showBuffering();
    }

    /**
     * Resetting durationMs to -1 makes the next getDurationMs ask the session again, so the
     * previous item's length is not shown for new content.
     */
    private void updateContentInController() {
        if (overlayController == null) {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring request to updateContentInController with no overlay");
            return;
        }
        this.playerData.durationMs = -1L;
        ((VodOverlayController) overlayController).updateContent(this.playerData);
    }

    /**
     * Caches the duration lazily: any value at or below zero is refetched from the current
     * session, and -1 is stored when there is no session. For example, durationMs -1 with a
     * session reporting 3600000 stores 3600000, and later calls return it without touching the
     * session. When nothing is cached, player must be non-null here.
     */
    public final long getDurationMs() {
        if (this.playerData.durationMs <= 0L) {
            final PlayerData playerData = this.playerData;
            final PlayerSessionReporter session = player.session;
            playerData.durationMs = ((session != null) ? session.getDurationMs() : -1L);
        }
        return this.playerData.durationMs;
    }

    /**
     * Records the target in playerData.positionMs, the same field onMediaTime keeps up to date,
     * and clears the starting flag before the seek goes to the controller.
     */
    public final void seekTo(final long positionMs) {
        if (player == null) {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring seek when player has ended");
            return;
        }
        this.setStarting(false);
        this.playerData.positionMs = positionMs;
        if (player != null) {
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Cancelling mPauseTimeout");
            // A seek counts as activity, so a pending pause timeout is withdrawn.
            this.pauseTimeoutHandler.removeCallbacks(this.pauseTimeout);
            player.seek(positionMs);
        }
    }

    public final boolean isPaused() {
        return player != null && player.session != null && player.session.isPaused();
    }

    /**
     * Pauses the controller and then arms the pause timeout. A non-positive pauseDisplayTimeout
     * arms nothing and is only logged. The returned value is whatever the controller's pause
     * reports.
     */
    public final boolean pause() {
        if (player == null) {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring pause when player has ended");
            return false;
        }
        final boolean paused = player.pause();
        if (pauseDisplayTimeout > 0) {
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Starting mPauseTimeout in " + pauseDisplayTimeout + "ms");
            this.pauseTimeoutHandler.postDelayed(this.pauseTimeout, pauseDisplayTimeout);
        } else {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Invalid value for mPauseTimeout: " + pauseDisplayTimeout);
        }
        return paused;
    }

    /**
     * The timeout is withdrawn even when no controller exists, so a late pause timer cannot exit a
     * player that is already gone.
     */
    public final void resume() {
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Cancelling mPauseTimeout");
        this.pauseTimeoutHandler.removeCallbacks(this.pauseTimeout);
        if (player != null) {
            player.resume();
        }
    }

    /**
     * True records an automatic up-next (countdown); false records a user-chosen "up next now".
     */
    public final boolean playUpNext(final boolean automatic) {
        final Recommendations recommendations = ((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null).getRecommendations();
        if (recommendations != null && ((VodPlayable) this.playerData.playable).getRecommendations().mUpNext != null) {
            // An MLT entry stands for the more-like-this rail, not an episode, so it cannot be
            // played from here.
            if (this.isUpNextMlt()) {
                return false;
            }
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "[playUpNext] triggering report for content consumed");
            reportContentConsumed();
            final String mId = ((VodPlayable) this.playerData.playable).getRecommendations().mUpNext.mId;
            // The up-next id is looked up only within the series. Without a series, or without a
            // matching episode, false is returned and the item playing keeps its resume point.
            final ContentItem next = (this.playerData.series == null) ? null : this.playerData.series.findItem(mId);
            if (!(next instanceof VodPlayable)) {
                return false;
            }
            ((VodPlayable) this.playerData.playable).setWatchedTimeMs(0L);
            this.playerData.playable = next;
            this.playerData.selectedPlayable = next;
            // Both flags are cleared so the overlay treats up-next and more-like-this as not yet
            // shown for the new item.
            overlayController.upNextShown = false;
            overlayController.mltShown = false;
            // automatic selects UPNEXT_AUTO or UPNEXT_NOW, and the source reflects whether
            // picture-in-picture is active.
            PlaybackAnalytics.trackUpNext(automatic ? AnalyticsEvent.UPNEXT_AUTO : AnalyticsEvent.UPNEXT_NOW, (VodPlayable) this.playerData.playable, this.playerData.isOffline(), PlaybackAnalytics.sourceFor(this.isInPipMode()));
            ((VodOverlayController) overlayController).prepareForNextContent();
            // The new item's artwork, from getArtwork(false), is shown as the wallpaper while it
            // loads, and the up-next and end cards are hidden.
            com.bt.tve.otg.model.ImageSource wallpaper = null;
            if (this.playerData == null) {
                com.bt.tv.common.reporting.Log.e(VodPlayerFragment.TAG, "mPlayerData is unexpectedly null inside getWallpaperImage.");
            } else {
                wallpaper = this.playerData.getArtwork(false);
            }
            ((VodOverlayController) overlayController).showWallpaper(wallpaper, true);
            ((VodOverlayController) overlayController).hideUpNext();
            ((VodOverlayController) overlayController).hideEndCard();
            // The play type is set before checkAndPlay so the request built in onResult carries
            // UPNEXT.
            this.playerData.playType = PlaybackRequest.ContentType.UPNEXT;
            // onContentSwitched is sent only if a controller still exists after checkAndPlay,
            // which may return early or wait on the parental prompt.
            this.checkAndPlay();
            if (player != null) {
                player.onContentSwitched();
            }
            return true;
        }
        return false;
    }

    /**
     * Cancels the pause timer before the base exit, then dismisses any popup overlay. With a
     * controller, release leads to the listener's onReleased, which clears player and calls
     * onPlayerReleased; without one, onPlayerReleased is called directly here.
     */
    @Override
    public final void exitPlayer(final boolean back, final String reason) {
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Cancelling mPauseTimeout");
        this.pauseTimeoutHandler.removeCallbacks(this.pauseTimeout);
        super.exitPlayer(back, reason);
        com.bt.tv.common.reporting.Log.v(VodPlayerFragment.TAG, new StringBuilder("Exiting VOD player due to : ").append(reason).append(" with player:").append(player).toString());
        final PopupWindowHelper instance = PopupWindowHelper.instance;
        if (instance != null && instance.overlay != null) {
            final PopupWindow popup = instance.overlay;
            if (popup != null) {
                popup.dismiss();
            }
        }
        if (player != null) {
            player.release();
        } else {
            super.onPlayerReleased();
        }
    }

    /**
     * An open overlay menu takes the first back press and closes, which counts as handled.
     * Otherwise the view model's back handler decides.
     */
    @Override
    public final boolean onBackPressed() {
        if (overlayController != null && ((VodOverlayController) overlayController).isMenuOpen()) {
            ((VodOverlayController) overlayController).closeMenu(true);
            return true;
        }
        return viewModel.backHandler.handleBack();
    }

    /**
     * Location is checked both before and after onLocationResolved. The first check drops repeat
     * events once location is ready. The second allows playback only if resolving has actually
     * made it ready.
     */
    public final void onLocationReady() {
        if (this.isLocationReady()) {
            com.bt.tv.common.reporting.Log.v(VodPlayerFragment.TAG, "Ignoring locationReady event after play start");
            return;
        }
        if (this.isRemoving() || this.isDetached()) {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring location update after player has been abandoned");
            return;
        }
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onLocationReady");
        this.onLocationResolved();
        // Playback needs a VodPlayable; a missing or different playable is reported as an error
        // rather than played.
        if (this.playerData == null || !(this.playerData.playable instanceof VodPlayable)) {
            this.reportError("Product is null in onLocationReady", "Invalid state in Vod fragment");
            return;
        }
        this.updateContentInController();
        if (this.isLocationReady()) {
            this.checkAndPlay();
            return;
        }
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Ignoring request to startPlayer as location services aren't ready");
    }

    /**
     * The current asset, for callers that need it.
     */
    @Override
    public final ContentItem getAsset() {
        // Null whenever there is no data or the playable is not a VodPlayable.
        return (this.playerData != null && this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null;
    }

    public final boolean isOffline() {
        return this.playerData != null && this.playerData.isOffline();
    }

    /**
     * Requires playerData to be set; there is no null check here, unlike isOffline.
     */
    @Override
    public final PlaybackRequest.ContentType getContentType() {
        return this.playerData.playType;
    }

    /** VOD plays from the chosen position; only live playback restarts a programme. */
    @Override
    public final boolean isRestartPlayback() {
        return false;
    }

    /** Downloaded content plays on this device only. */
    @Override
    public final boolean isCastSupported() {
        return !isOffline();
    }

    /**
     * stopPlayback only stops the controller, whereas releasePlayer releases it, which ends in
     * onReleased clearing player.
     */
    @Override
    public final void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public final void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Adds the overlay's error state to the base handling. Without an overlay, an O057 report is
     * sent instead.
     */
    @Override
    public final void onError() {
        super.onError();
        if (overlayController != null) {
            ((VodOverlayController) overlayController).showError();
        } else {
            ConnectivityProvider.report("O057", "VodOverlayController instance in VodPlayerFragment.onError() is unexpectedly null", "getVodOverlayController() is null", null);
        }
    }

    @Override
    public final void onPlayerReleased() {
        super.onPlayerReleased();
    }

    /**
     * Each call builds a new PlayerController and replaces player. The anonymous listener keeps a
     * reference to the fragment and reads its fields at event time, not at build time.
     */
    @Override
    public final void setupPlayer() {
        final VodPlayerFragment fragment = this;
        player = new PlayerController(
                view,
                container,
                new PlayerController.Listener() {
                    // Forwards the event to the view model's lazyOtherEvent only while overlay,
                    // player and view model all exist. checkNotNullParameter throws on a null
                    // event.
                    @Override
                    public final void onPlaybackReady(final PlaybackInfo event) {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onPlaybackReady");
                        if (fragment.overlayController != null && fragment.player != null) {
                            if (fragment.viewModel != null) {
                                final PlayerViewModel viewModel = fragment.viewModel;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "");
                                ((LiveEvent) viewModel.lazyOtherEvent.getValue()).setValue(event);
                            }
                        }
                    }

                    @Override
                    public final void onMediaReady(final Playable channel) {
                        if (fragment.overlayController != null && fragment.player != null) {
                            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onMediaReady for ").append(channel).toString());
                            updatePlayerState(R.string.player_state_ready);
                            fragment.waitingForPlayback = false;
                            fragment.overlayController.configure((ContentItem) channel, fragment.player.hdAvailable(), fragment.player.subtitlesAvailable(), fragment.player.supportsAd());
                        }
                    }

                    @Override
                    public final void onMediaBuffering(final Playable playable) {
                        if (fragment.overlayController == null) {
                            return;
                        }
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onMediaBuffering for ").append(playable).toString());
                        updatePlayerState(R.string.player_state_buffering);
                        fragment.showBuffering();
                        fragment.setStarting(false);
                    }

                    @Override
                    public final void onMediaPause() {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onMediaPause");
                        updatePlayerState(R.string.player_state_paused);
                        if (fragment.overlayController != null) {
                            ((VodOverlayController) fragment.overlayController).playPauseButton.setIcon(PlayPauseButton.Icon.PLAY);
                        }
                    }

                    @Override
                    public final void onMediaPlaying(final PlaybackInfo event) {
                        try {
                            if (fragment.overlayController == null) {
                                com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring onMediaPlaying when the overlay controller has been reset");
                                return;
                            }
                            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onMediaPlaying for ").append(event.session).toString());
                            updatePlayerState(R.string.player_state_playing);
                            ((VodOverlayController) fragment.overlayController).onPlaybackStarted();
                            ((VodOverlayController) fragment.overlayController).hideLoading();
                            fragment.waitingForPlayback = false;
                            final PlayerActivity activity = (PlayerActivity) fragment.getActivity();
                            if (activity != null) {
                                // Tells the activity that playback is running
                                PlayerActivity.dispatch(new Object[]{activity,
                                        PlayerActivity.State.PLAYING, "VPF_onMediaPlaying"},
                                        1218809581, -1218809578,
                                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                        + 1291966776);
                            }
                        } catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                        }
                    }

                    @Override
                    public final void onError(final Playable playable, final ConnectivityProvider error) {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onError for ").append(playable).append(" with ").append(error).toString());
                        updatePlayerState(R.string.player_state_error);
                        fragment.onError();
                        final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof PlayerActivity) {
                            final PlayerActivity playerActivity = (PlayerActivity) activity;
                            playerActivity.showError(error, new PlayerActionCallback(playerActivity));
                        } else {
                            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Player activity already ended - no need to report error");
                        }
                    }

                    @Override
                    public final void onReleased() {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG,
                                new StringBuilder("onReleased: ").append(fragment.player)
                                .toString());
                        // player is cleared before onPlayerReleased. From then on seekTo and pause
                        // treat the player as ended, and onResult builds a new controller only
                        // if a restart was requested.
                        fragment.player = null;
                        fragment.onPlayerReleased();
                    }

                    @Override
                    public final void onMediaTime(final Playable playable, final long positionMs) {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onMediaTime for ").append(playable).append(" to ").append(positionMs).toString());
                        fragment.playerData.positionMs = positionMs;
                        if (fragment.overlayController != null) {
                            ((VodOverlayController) fragment.overlayController).updatePosition(positionMs);
                        } else {
                            ConnectivityProvider.report("O057", "VodPlayerFragment$VodOverlayController.onMediaTime() is unexpectedly null", "getVodOverlayController() is null", null);
                        }
                    }

                    @Override
                    public final void onChannelOffline(final ChannelEvent channelStatus) {
                        com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG,
                                "onChannelOffline not relevant in VodPlayer");
                    }

                    public final void onMediaChanged(final Playable playable) {
                    }

                    @Override
                    public final void onMediaEnded(final Playable playable, final ConnectivityProvider error) {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("onMediaEnded for ").append(playable).toString());
                        updatePlayerState(R.string.player_state_ended);
                        if (playable == null) {
                            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "onMediaEnded ignored as playable is null ");
                        } else if (ParentalPromptHelper.dialog == null && !isUpNextOrMltAvailable(fragment)) {
                            fragment.exitPlayer(false, "No UpNext or MLT on media ended");
                        }
                    }

                    // getString needs an attached context, so the state text and the view model's
                    // stringEvent are updated only while the fragment has one and an overlay
                    // exists.
                    private void updatePlayerState(final int stateResId) {
                        if (fragment.getContext() != null && fragment.overlayController != null) {
                            fragment.playerState = fragment.getString(stateResId);
                            if (fragment.viewModel != null) {
                                final PlayerViewModel viewModel = fragment.viewModel;
                                final String state = fragment.playerState;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) state, "");
                                viewModel.stringEvent.setValue(state);
                            }
                        } else {
                            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Fragment is already detached - cannot updatePlayerState");
                        }
                    }

                    // The unchecked cast to T is erased, so a checked Throwable leaves without
                    // wrapping. The RuntimeException return type lets callers write throw
                    // sneakyThrow(x) to satisfy the compiler.
                    private <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
        // The controls are given the new controller only when the overlay and its controls exist.
        // A controller rebuilt in onResult is wired here as well.
        if (overlayController != null && ((VodOverlayController) overlayController).playerControls != null) {
            ((VodOverlayController) overlayController).playerControls.setPlayerController(player);
        }
    }

    /**
     * Loads the content named by the PARAM_PLAYER_DATA key. A missing key reads as 0 through
     * Bundle.getInt. For example, the first call with key 5 finds activeCacheKey -1, so it loads,
     * publishes and plays. A later call with key 5 and data present returns as a reload.
     */
    @Override
    public final void startPlayback() {
        final Bundle arguments = this.getArguments();
        int bundleCacheKey = -1;
        if (arguments != null) {
            bundleCacheKey = arguments.getInt("PARAM_PLAYER_DATA");
        }
        // The diagnostic line is formatted only when logging is enabled.
        if (com.bt.tv.common.reporting.Log.enabled()) {
            final String tag = VodPlayerFragment.TAG;
            final Locale locale = Locale.getDefault();
            final String format = "isActiveContentReloading | player data is null - %b :: active cache key - %d :: bundle cache key - %d";
            final boolean playerDataNull = this.playerData == null;
            final int activeCacheKey = this.activeCacheKey;
            final Object[] formatArgs = { playerDataNull, activeCacheKey, bundleCacheKey };
            com.bt.tv.common.reporting.Log.d(tag, String.format(locale, format, formatArgs));
        }
        if (this.playerData != null && this.activeCacheKey == bundleCacheKey) {
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "reloading existing content");
            return;
        }
        final StringBuilder sb = new StringBuilder();
        final Bundle arguments2 = this.getArguments();
        if (arguments2 != null) {
            final int cacheKey = arguments2.getInt("PARAM_PLAYER_DATA");
            // A key with nothing in the cache gets the invalid-key message; an entry whose
            // playable is not a VodPlayable gets the null-product message.
            final PlayerData data = PlayerDataCache.get(cacheKey);
            if (data != null) {
                final VodPlayable asset = (data.playable instanceof VodPlayable) ? ((VodPlayable) data.playable) : null;
                if (asset != null) {
                    // A repeat request for the same offline asset already loaded is ignored, so
                    // downloaded content is not restarted. Online repeats are reloaded.
                    if (this.playerData != null && this.playerData.playable instanceof VodPlayable && ((VodPlayable) this.playerData.playable).equals(asset) && this.playerData.isOffline()) {
                        com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG,
                                "Ignoring repeat request to play. "
                                        + ((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null));
                        return;
                    }
                    this.playerData = data;
                    final PlayerViewModel viewModel = this.viewModel;
                    if (data != null) {
                        ((LiveEvent) viewModel.lazyEvent.getValue()).setValue(data);
                    }
                    // Recorded only after the data is accepted, so a failed load leaves the
                    // previous key in place.
                    this.activeCacheKey = cacheKey;
                    PlaybackAnalytics.breadcrumb("Loaded VOD from bundle", "id:" + cacheKey);
                    com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "starting player");
                    this.updateContentInController();
                    if (this.isLocationReady()) {
                        this.checkAndPlay();
                    } else {
                        com.bt.tv.common.reporting.Log.d(VodPlayerFragment
                                .TAG,
                                "Ignoring request to startPlayer as location services aren't ready");
                    }
                    return;
                }
                sb.append("Attempted to load the VodPlayerFragment with a null product in cache key ");
                sb.append(cacheKey);
            } else {
                sb.append("Attempted to load the VodPlayerFragment with invalid cache key ");
                sb.append(cacheKey);
            }
        } else {
            sb.append("Attempted to load the VodPlayerFragment with no arguments");
        }
        // Each path that reaches this point has appended a message, so every failure is reported.
        if (sb.length() > 0) {
            this.reportError(sb.toString(), "startPlayback failed");
        }
    }

    /**
     * Builds an O054 error, with debugInfo defaulting to "Vod Playback". A PlayerActivity shows it
     * with a PlayerActionCallback. Otherwise a posted task exits the player and then shows the
     * error through ErrorHandler.
     */
    private void reportError(final String message, final String debugInfo) {
        com.bt.tv.common.reporting.Log.e(VodPlayerFragment.TAG, new StringBuilder("Error in Vod Playback: ").append(message).append("; Player is ").append(player).toString());
        final ConnectivityProvider error = ConnectivityProvider.create("O054", message, (debugInfo == null) ? "Vod Playback" : debugInfo, null);
        final androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity instanceof PlayerActivity) {
            final PlayerActivity playerActivity = (PlayerActivity) activity;
            playerActivity.showError(error, new PlayerActionCallback(playerActivity));
        } else {
            // The Handler binds to the calling thread's looper, and the exit runs in a later
            // message, after the current call has returned.
            new Handler().post(() -> {
                com.bt.tv.common.reporting.Log.d(TAG,
                        new StringBuilder("calling exitPlayer from runnable: player is ")
                                .append(player)
                                .toString());
                exitPlayer(false, "Error where no current player activity");
                ErrorHandler.showError(error, new ErrorHandlerEvent(), false);
            });
        }
    }

    /**
     * Unlike a plain checkAndPlay, this path sets restartRequested, so onResult may build a fresh
     * controller after the old one was released.
     */
    @Override
    public final void retryPlayback() {
        // restartRequested lets onResult build a new controller if the old one was released.
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("Restarting player at position ").append(this.playerData.positionMs).toString());
        restartRequested = true;
        checkAndPlay();
    }

    /**
     * The overlay is switched into multi-window layout after the base handling. It must already
     * exist here, since there is no null check.
     */
    @Override
    public final void onMultiWindowModeEnter() {
        super.onMultiWindowModeEnter();
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "VPF - onMultiWindowModeEnter");
        ((VodOverlayController) overlayController).setMultiWindowMode(true);
    }

    @Override
    public final void onMultiWindowModeExit() {
        super.onMultiWindowModeExit();
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "VPF - onMultiWindowModeExit");
        ((VodOverlayController) overlayController).setMultiWindowMode(false);
    }

    /**
     * The overlay re-lays itself out for the new configuration when it exists.
     */
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (overlayController != null) {
            ((VodOverlayController) overlayController).relayout();
        }
    }

    @Override
    public final void onPictureInPictureModeEnter() {
        super.onPictureInPictureModeEnter();
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "VPF - onPictureInPictureModeEnter");
    }

    /**
     * The overlay is told picture-in-picture has ended so it can restore its controls.
     */
    @Override
    public final void onPictureInPictureModeExit() {
        super.onPictureInPictureModeExit();
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "VPF - onPictureInPictureModeExit");
        ((VodOverlayController) overlayController).setPictureInPictureMode(false);
    }

    /**
     * Common start path. It cancels the pause timeout, stops if starting is blocked or there is no
     * VodPlayable, and publishes the current data before the parental check.
     */
    private void checkAndPlay() {
        // Starting or restarting counts as activity, so a pending pause timeout is withdrawn
        // first.
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Cancelling mPauseTimeout");
        this.pauseTimeoutHandler.removeCallbacks(this.pauseTimeout);
        // The base class can veto a start; in that case nothing else happens, including the
        // parental check.
        if (this.isStartBlocked()) {
            return;
        }
        if (!(this.playerData.playable instanceof VodPlayable)) {
            com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Unable to start player with no current asset");
            return;
        }
        VodPlayable asset;
        if (this.playerData.series != null) {
            asset = this.playerData.series;
        } else {
            asset = (this.playerData.playable instanceof VodPlayable) ? ((VodPlayable) this.playerData.playable) : null;
        }
        com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "Updating player data - checkAndPlay");
        final PlayerViewModel viewModel = this.viewModel;
        // The data is published before the parental check, so observers see the item even if the
        // prompt is later rejected.
        if (this.playerData != null) {
            ((LiveEvent) viewModel.lazyEvent.getValue()).setValue(this.playerData);
        }
        // The parental check uses the series when there is one, otherwise the episode or asset
        // itself. The outcome comes back through this fragment as callback. onResult(false)
        // treats a rejection as a reason to exit.
        ParentalPromptHelper.checkCertificate(asset, this.playerData.isOffline(), this);
    }

    /**
     * success true starts playback; false means the parental prompt was rejected.
     */
    @Override
    public final void onResult(final boolean success) {
        if (success) {
            if (overlayController == null) {
                com.bt.tv.common.reporting.Log.e(VodPlayerFragment.TAG, "Reached the onResult stage with no current getVodOverlayController()!?");
                return;
            }
            // A missing controller means it was released. Only retryPlayback sets
            // restartRequested, so only that path builds a new controller here. The flag is
            // cleared once the new one exists.
            if (player == null) {
                if (!restartRequested) {
                    com.bt.tv.common.reporting.Log.w(VodPlayerFragment.TAG, "Ignoring call to start player with no mediaplayer");
                    return;
                }
                this.setupPlayer();
                restartRequested = false;
            }
            // The overlay is refreshed and its duration cache reset, then starting is flagged
            // until a buffering event or seek clears it.
            this.updateContentInController();
            this.setStarting(true);
            com.bt.tv.common.reporting.Log.e(VodPlayerFragment.TAG, new StringBuilder("Requesting start from ").append(this.playerData.getPlayPosition()).toString());
            final PlayerData data = this.playerData;
            // The request carries the playable, the offline flag, the play type and the start
            // options from playerData. A switch to up next has already set the play type to
            // UPNEXT.
            player.start(new PlaybackRequest((data.playable instanceof VodPlayable) ? (VodPlayable) data.playable : null, data.isOffline(), data.playType, data.startOptions));
        } else {
            this.exitPlayer(false, "Parental prompt rejected");
        }
    }

    /**
     * True only for online content whose up-next id is MLT, matched case-insensitively, so mlt
     * also counts. Offline content always gives false. Requires playable to be a VodPlayable.
     */
    public final boolean isUpNextMlt() {
        if (this.playerData != null && !this.playerData.isOffline()) {
            if (((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null).getRecommendations() != null
                    && ((VodPlayable) this.playerData.playable).getRecommendations().mUpNext != null
                    && "MLT".equalsIgnoreCase(((VodPlayable) this.playerData.playable).getRecommendations().mUpNext.mId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Captures the item playing and the session id before handing over to casting. If a series
     * exists and the up-next overlay is shown, the up-next episode is handed over instead. For
     * example, an episode at 120000 ms with no card showing gets resumePosition 120000, but with
     * the card shown playable becomes the next episode and resumePosition -1.
     */
    @Override
    protected final void onSwitchToChromecastSelected() {
        final ContentItem played = this.playerData.playable;
        if (player != null) {
            final PlayerSessionReporter session = player.session;
            this.playerData.sessionId = ((session != null) ? session.config.mSessionId : null);
        }
        if (this.playerData.series != null && overlayController != null && ((VodOverlayController) overlayController).upNext.upNextOverlay.isShown()) {
            final String mId = ((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null).getRecommendations().mUpNext.mId;
            this.playerData.playable = (this.playerData.series == null) ? null : this.playerData.series.findItem(mId);
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, new StringBuilder("Starting Chromecast using UpNext episode: ").append(((this.playerData.playable instanceof VodPlayable) ? (VodPlayable) this.playerData.playable : null).getTitle()).toString());
        }
        // exitPlayer comes before the cast fields are set, and the position used below is the one
        // recorded before the exit.
        this.exitPlayer(false, "Switch to casting");
        this.playerData.castRequested = true;
        // The player's position is the played item's; a handed-over up next starts where it stands watched to.
        this.playerData.resumePosition = (this.playerData.playable == played) ? this.playerData.positionMs : -1;
    }

    /**
     * Resumes only when the session reports paused, and then records a PLAY_RESUME event with the
     * asset and its offline state.
     */
    public final void resumePlayback() {
        if (this.isPaused()) {
            this.resume();
            com.bt.tv.common.reporting.Log.d(VodPlayerFragment.TAG, "resuming vod player");
            PlaybackAnalytics.trackResume(AnalyticsEvent.PLAY_RESUME, this.getAsset(), this.playerData != null && this.playerData.isOffline());
        }
    }

    /**
     * Decides what follows the end of an item and returns false when nothing does, so the caller
     * exits. It needs an up-next entry and online content. Outside picture-in-picture,
     * more-like-this is tried first, then a countdown when the panel's countdown is running or the
     * panel is expanded. Otherwise, including in picture-in-picture, the next episode starts at
     * once. An MLT entry that reaches playUpNext returns false.
     */
    private static boolean isUpNextOrMltAvailable(final VodPlayerFragment fragment) {
        final PlayerData data = fragment.playerData;
        if (data != null && data.playable instanceof VodPlayable
                && ((VodPlayable) fragment.playerData.playable).getRecommendations() != null
                && ((VodPlayable) fragment.playerData.playable).getRecommendations().mUpNext != null
                && (fragment.playerData == null || !fragment.playerData.isOffline())) {
            // tryShow(true) decides whether more-like-this may show now. When it does, the rail is
            // shown and the player stays open.
            if (!fragment.isInPipMode() && ((VodOverlayController) fragment.overlayController).mltState.tryShow(true)) {
                ((VodOverlayController) fragment.overlayController).showMoreLikeThis();
                return true;
            }
            if (!fragment.isInPipMode()) {
                final UpNextController panel = ((VodOverlayController) fragment.overlayController).upNext;
                if (panel.countdownRunning || panel.expanded) {
                    return ((VodOverlayController) fragment.overlayController).startUpNextCountdown();
                }
            }
            return fragment.playUpNext(true);
        }
        return false;
    }
}
